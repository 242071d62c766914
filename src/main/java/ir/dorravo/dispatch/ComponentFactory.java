package ir.dorravo.dispatch;

import android.content.Context;

import api.ApiService;
import common.DeviceInfo;
import common.IdentityStore;
import common.Preferences;
import ir.dorravo.MetrixLifecycle;

/**
 * Provider that builds a new PostOffice on every get() call.
 */
public final class ComponentFactory implements uc.a_2 {
    public final uc.a_2<EventStore> eventStoreProvider;
    public final uc.a_2<SessionTracker> sessionProvider;
    public final uc.a_2<Preferences> preferencesProvider;
    public final uc.a_2<ApiService> apiServiceProvider;
    public final uc.a_2<MetrixLifecycle> metrixProvider;
    public final uc.a_2<Context> contextProvider;
    public final uc.a_2<DeviceInfo> deviceInfoProvider;
    public final uc.a_2<IdentityStore> identityProvider;

    /**
     * Every provider is held and resolved only in get(), so construction does not create any
     * dependency.
     */
    public ComponentFactory(uc.a_2<EventStore> eventStoreProvider,
                     uc.a_2<SessionTracker> sessionProvider,
                     uc.a_2<Preferences> preferencesProvider,
                     uc.a_2<ApiService> apiServiceProvider,
                     uc.a_2<MetrixLifecycle> metrixProvider,
                     uc.a_2<Context> contextProvider,
                     uc.a_2<DeviceInfo> deviceInfoProvider,
                     uc.a_2<IdentityStore> identityProvider) {
        this.eventStoreProvider = eventStoreProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.metrixProvider = metrixProvider;
        this.contextProvider = contextProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.identityProvider = identityProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the PostOffice constructor exactly; several providers supply
        // types that the compiler cannot tell apart through the raw get().
        return new PostOffice(eventStoreProvider.get(),
                sessionProvider.get(),
                preferencesProvider.get(),
                apiServiceProvider.get(),
                metrixProvider.get(),
                contextProvider.get(),
                deviceInfoProvider.get(),
                identityProvider.get());
    }
}
