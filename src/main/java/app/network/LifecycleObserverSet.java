package app.network;

import app.lifecycle.LifecycleObserver;
import app.util.HashUtil;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements PackageOption {
    /**
     * Weak keys let observers be garbage-collected without explicit removal.
     */
    public final Set<LifecycleObserver<?>> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onStart() {
        // Iterates a snapshot rather than the live weak set, which may change while callbacks run.
        for (LifecycleObserver<?> observer : HashUtil.snapshot(this.observers)) {
            observer.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (LifecycleObserver<?> observer : HashUtil.snapshot(this.observers)) {
            observer.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (LifecycleObserver<?> observer : HashUtil.snapshot(this.observers)) {
            observer.onDestroy();
        }
    }
}
