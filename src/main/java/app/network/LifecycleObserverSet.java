/*
 * Forwards start, stop and destroy events to every Glide Target in its set. The set is backed by a
 * WeakHashMap, so targets are held weakly and dropped once garbage-collected. Each event iterates
 * over a snapshot, so targets can be added or removed during the loop.
 */
package app.network;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements LifecycleListener {
    public final Set<Target<?>> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onStart() {
        for (Target<?> observer : Util.getSnapshot(this.observers)) {
            observer.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (Target<?> observer : Util.getSnapshot(this.observers)) {
            observer.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (Target<?> observer : Util.getSnapshot(this.observers)) {
            observer.onDestroy();
        }
    }
}
