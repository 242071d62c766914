/*
 * Two BehaviorRelays hold readiness flags. Because a BehaviorRelay replays its latest value, a
 * late subscriber still sees a state that was set earlier.
 */
package ir.dorravo.internal;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Completable;

/**
 * The SDK's start-up and app states: initState turns true once the SDK is started, appState once
 * the app has shown an activity.
 */
public final class MetrixLifecycle {
    public final BehaviorRelay<Boolean> initState = BehaviorRelay.createDefault(Boolean.FALSE);
    public final BehaviorRelay<Boolean> appState = BehaviorRelay.createDefault(Boolean.FALSE);

    public final void initComplete() {
        initState.accept(Boolean.TRUE);
    }

    public final void onNewActivity() {
        // Only the first activity emits true; later ones leave the relay untouched, so subscribers
        // are not notified again.
        if (!appState.getValue()) {
            appState.accept(Boolean.TRUE);
        }
    }

    /** Completes once the SDK has started. */
    public final Completable awaitReady() {
        // take(1) ends the stream at the first true, and the replay makes this complete at once if
        // initComplete already ran.
        return initState.filter(Boolean::booleanValue).take(1).ignoreElements();
    }
}
