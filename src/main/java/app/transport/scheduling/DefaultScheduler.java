package app.transport.scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import backends.BackendRegistry;

import callbacks.FundNavCallback;

import persistence.EventStore;

import sync.Synchronizer;

import transport.EventRuntime;
import transport.FundQuery;
import transport.TransportEvent;

import work.MessageSource;

/**
 * Schedules and executes dispatching of {@link TransportEvent} events asynchronously.
 */
public final class DefaultScheduler implements Scheduler {

    /**
     * Named after EventRuntime rather than this class, so these messages go to that logger.
     */
    public static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());

    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final MessageSource guard;
    public final Synchronizer synchronizer;

    public DefaultScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            EventStore eventStore,
            MessageSource guard,
            Synchronizer synchronizer) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.guard = guard;
        this.synchronizer = synchronizer;
    }

    @Override
    public final void schedule(
            FundQuery request, TransportEvent event, FundNavCallback callback) {
        // Returns at once. Backend lookup and synchronization run on the executor, and the outcome
        // arrives only through the callback.
        executor.execute(new DispatchTask(
                this,
                request,
                callback,
                event));
    }
}
