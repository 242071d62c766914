package app.transport.scheduling;

import java.util.concurrent.Executor;

import backends.BackendRegistry;

import inject.InstanceProvider;

import persistence.EventStore;

import sync.Synchronizer;

import work.MessageSource;

/**
 * Builds a new DefaultScheduler on every get(), and the factory caches nothing itself.
 */
public final class SchedulerFactory implements InstanceProvider {
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<BackendRegistry> backendRegistryProvider;
    public final InstanceProvider<EventStore> eventStoreProvider;
    public final InstanceProvider<MessageSource> guardProvider;
    public final InstanceProvider<Synchronizer> synchronizerProvider;

    public SchedulerFactory(
            InstanceProvider<Executor> executorProvider,
            InstanceProvider<BackendRegistry> backendRegistryProvider,
            InstanceProvider<EventStore> eventStoreProvider,
            InstanceProvider<MessageSource> guardProvider,
            InstanceProvider<Synchronizer> synchronizerProvider) {
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.guardProvider = guardProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    @Override
    public final Object get() {
        // Every provider is queried on each call, so whether dependencies are shared depends on
        // those providers.
        return new DefaultScheduler(
                executorProvider.get(),
                backendRegistryProvider.get(),
                eventStoreProvider.get(),
                guardProvider.get(),
                synchronizerProvider.get());
    }

}
