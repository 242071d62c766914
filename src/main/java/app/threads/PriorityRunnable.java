package app.threads;

import android.os.Process;

/**
 * Runs the wrapped task after lowering the current thread to background priority.
 */
public final class PriorityRunnable implements Runnable {

    public final Runnable mRunnable;

    public PriorityRunnable(Runnable runnable) {
        mRunnable = runnable;
    }

    @Override
    public final void run() {
        // The priority is never restored, so a pooled thread stays at background priority for
        // later tasks.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // A null task throws here, only after the priority was lowered.
        mRunnable.run();
    }
}
