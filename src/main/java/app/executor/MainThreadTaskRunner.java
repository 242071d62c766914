/*
 * Supplies WorkManager's TaskExecutor with two paths. Main-thread work is posted to a Handler on
 * the main looper, either directly or through the inner Executor. Background work goes through a
 * SerialExecutor that wraps the executor given to the constructor. Both main-thread paths share
 * one Handler, so their runnables run in the order they were posted.
 */
package app.executor;

import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadTaskRunner implements TaskExecutor {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MainThreadExecutor mainExecutor = new MainThreadExecutor();
    /**
     * Wraps the caller's executor so background runnables run one at a time, in the order they
     * were submitted.
     */
    public final SerialExecutor serialExecutor;

    public MainThreadTaskRunner(Executor executor) {
        serialExecutor = new SerialExecutor(executor);
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public final Executor getMainThreadExecutor() {
        return mainExecutor;
    }

    @Override
    public final SerialExecutor getBackgroundExecutor() {
        return serialExecutor;
    }

    @Override
    public final void executeOnBackgroundThread(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }

    /** Posts each command to the main thread. */
    final class MainThreadExecutor implements Executor {

        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    }
}
