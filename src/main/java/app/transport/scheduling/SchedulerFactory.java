/*
 * Builds a DefaultScheduler from five Providers, one for each constructor argument. Nothing is
 * resolved at construction, because the providers are only stored, so a failing provider shows up
 * when get() is called. Each get() asks every provider again and returns a new DefaultScheduler.
 * Whether the executor or event store is shared between schedulers therefore depends on the
 * providers passed in.
 */
package app.transport.scheduling;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class SchedulerFactory implements Provider<Scheduler> {
    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> backendRegistryProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<WorkScheduler> guardProvider;
    public final Provider<SynchronizationGuard> synchronizerProvider;

    public SchedulerFactory(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> backendRegistryProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<WorkScheduler> guardProvider,
            Provider<SynchronizationGuard> synchronizerProvider) {
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.guardProvider = guardProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    @Override
    public final Scheduler get() {
        // The provider arguments are evaluated left to right: executor, backend registry, event
        // store, WorkScheduler from guardProvider, then the synchronization guard.
        return new DefaultScheduler(
                executorProvider.get(),
                backendRegistryProvider.get(),
                eventStoreProvider.get(),
                guardProvider.get(),
                synchronizerProvider.get());
    }

}
