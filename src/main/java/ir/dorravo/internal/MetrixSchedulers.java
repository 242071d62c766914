/*
 * Shared RxJava schedulers used by the SDK's streams and workers. They are plain static fields,
 * read at each use.
 */
package ir.dorravo.internal;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The SDK's schedulers: cpu is the single thread that owns the SDK's state, background runs
 * timers, io runs disk and network work.
 */
public final class MetrixSchedulers {
    /**
     * Schedulers.single() has one thread, so everything sent to cpu runs one task at a time, in
     * submission order.
     */
    public static Scheduler cpu = Schedulers.single();
    public static Scheduler background = Schedulers.computation();
    public static Scheduler io = Schedulers.io();

    private MetrixSchedulers() {
    }
}
