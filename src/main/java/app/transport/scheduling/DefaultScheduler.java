/*
 * Hands each scheduled event to an executor, so schedule returns once the task is queued and the
 * work runs in a DispatchTask on the executor's thread. The task reads the backend registry and
 * the synchronization guard from this scheduler's public fields; the event store and the work
 * scheduler are stored here but not read in this class. Outcomes of the dispatch reach the caller
 * through the TransportScheduleCallback, not through a return value.
 */
package app.transport.scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/**
 * Schedules and executes dispatching of {@link EventInternal} events asynchronously.
 */
public final class DefaultScheduler implements Scheduler {

    /**
     * Named after TransportRuntime rather than this class, so these messages go to that logger.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    /**
     * Holds the WorkScheduler; the SynchronizationGuard is kept in synchronizer.
     */
    public final WorkScheduler guard;
    public final SynchronizationGuard synchronizer;

    public DefaultScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            EventStore eventStore,
            WorkScheduler guard,
            SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.guard = guard;
        this.synchronizer = synchronizer;
    }

    @Override
    public final void schedule(
            TransportContext request, EventInternal event, TransportScheduleCallback callback) {
        // The task keeps a reference to this scheduler so that it can reach the registry and guard
        // after schedule has returned. Exceptions raised inside the task go to callback, not to
        // this caller.
        executor.execute(new DispatchTask(
                this,
                request,
                callback,
                event));
    }
}
