package ir.dorravo.dispatch;

import app.session.SessionEndStorage;
import app.session.SessionInfo;

import ir.dorravo.UserConfiguration;
import ir.dorravo.di.ComponentProvider;
import ir.dorravo.internal.MetrixConfig;
import ir.dorravo.internal.MetrixLifecycle;

/**
 * Raw ComponentProvider that builds a new ParcelDependencies each time get() is called, pulling
 * every dependency from its own provider.
 */
public final class ParcelDependenciesFactory implements ComponentProvider {
    public final ComponentProvider<PostOffice> postOfficeProvider;
    public final ComponentProvider<SessionInfo> sessionIdProviderProvider;
    public final ComponentProvider<MetrixLifecycle> lifecycleProvider;
    public final ComponentProvider<MetrixConfig> metrixConfigProvider;
    public final ComponentProvider<UserConfiguration> userConfigProvider;
    public final ComponentProvider<SessionEndStorage> lastSessionHolderProvider;

    public ParcelDependenciesFactory(ComponentProvider<PostOffice> postOfficeProvider,
                                     ComponentProvider<SessionInfo> sessionIdProviderProvider,
                                     ComponentProvider<MetrixLifecycle> lifecycleProvider,
                                     ComponentProvider<MetrixConfig> metrixConfigProvider,
                                     ComponentProvider<UserConfiguration> userConfigProvider,
                                     ComponentProvider<SessionEndStorage> lastSessionHolderProvider) {
        this.postOfficeProvider = postOfficeProvider;
        this.sessionIdProviderProvider = sessionIdProviderProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.metrixConfigProvider = metrixConfigProvider;
        this.userConfigProvider = userConfigProvider;
        this.lastSessionHolderProvider = lastSessionHolderProvider;
    }

    @Override
    public final Object get() {
        // All six providers are queried on every call, including the two whose results
        // ParcelDependencies discards, so any side effects of those providers still happen.
        return new ParcelDependencies(postOfficeProvider.get(),
                sessionIdProviderProvider.get(),
                lifecycleProvider.get(),
                metrixConfigProvider.get(),
                userConfigProvider.get(),
                lastSessionHolderProvider.get());
    }
}
