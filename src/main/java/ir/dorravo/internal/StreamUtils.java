/*
 * Thin helpers that subscribe a stream or a completion with a SessionEndLogger as the error
 * handler, so every error from it reaches that logger. runOnCpu builds on subscribeCompletion.
 */
package ir.dorravo.internal;

import app.session.SessionEndLogger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Subscribes the SDK's streams, logging their errors under the given tags.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static <T> Disposable subscribeStream(Observable<T> stream, String[] tags, Function1<? super T, ?> onNext) {
        // The returned Disposable belongs to the caller; disposing it stops delivery.
        return stream.subscribe(onNext::invoke, new SessionEndLogger(tags, 1));
    }

    public static Disposable subscribeCompletion(Completable completion, String[] tags, Function0<?> onComplete) {
        return completion.subscribe(onComplete::invoke, new SessionEndLogger(tags, 1));
    }

    /** Runs a task on the SDK's cpu thread. */
    public static Disposable runOnCpu(Function0<?> task) {
        // subscribeOn puts the task itself on the cpu thread. Its errors are logged with no tags,
        // and the empty completion callback means nothing else happens on success.
        return subscribeCompletion(Completable.fromAction(task::invoke).subscribeOn(MetrixSchedulers.cpu), new String[0], () -> null);
    }
}
