/*
 * WorkManager worker that ends the current session by calling the session manager's endSession on
 * the cpu thread, blocking the worker thread until it finishes. Without a component published by
 * Metrix.start, it fails at once.
 */
package ir.dorravo.session;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import di.MetrixComponent;

import io.reactivex.Completable;

import ir.dorravo.internal.MetrixSchedulers;

import registry.ComponentRegistry;

/**
 * Runs when the app has stayed paused for the session end threshold: ends the user session.
 */
public final class SessionEndDetectorTask extends Worker {
    public SessionEndDetectorTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        MetrixComponent component = ComponentRegistry.metrixComponent;
        if (component == null) {
            return Result.failure();
        }
        // Running on cpu keeps endSession on the thread that owns session state. An error from it
        // is rethrown by blockingAwait out of doWork.
        Completable.fromAction(() -> component.sessionManager.get().endSession())
                .subscribeOn(MetrixSchedulers.cpu)
                .blockingAwait();
        return Result.success();
    }
}
