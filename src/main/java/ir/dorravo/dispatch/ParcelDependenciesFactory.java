/*
 * Provider that builds a new ParcelDependencies from four injected providers each time get is
 * called, passing their values in constructor order.
 */
package ir.dorravo.dispatch;

import app.session.SessionEndStorage;
import app.session.SessionInfo;

import javax.inject.Provider;
import ir.dorravo.internal.MetrixConfig;

public final class ParcelDependenciesFactory implements Provider {
    /**
     * Held as providers rather than values, so each get call resolves them anew; whether that
     * yields new objects depends on how each provider is bound.
     */
    public final Provider<PostOffice> postOfficeProvider;
    public final Provider<SessionInfo> sessionIdProviderProvider;
    public final Provider<MetrixConfig> metrixConfigProvider;
    public final Provider<SessionEndStorage> lastSessionHolderProvider;

    public ParcelDependenciesFactory(Provider<PostOffice> postOfficeProvider,
                                     Provider<SessionInfo> sessionIdProviderProvider,
                                     Provider<MetrixConfig> metrixConfigProvider,
                                     Provider<SessionEndStorage> lastSessionHolderProvider) {
        this.postOfficeProvider = postOfficeProvider;
        this.sessionIdProviderProvider = sessionIdProviderProvider;
        this.metrixConfigProvider = metrixConfigProvider;
        this.lastSessionHolderProvider = lastSessionHolderProvider;
    }

    /**
     * Returns Object because the class implements the raw Provider type, so callers cast the
     * result to ParcelDependencies.
     */
    @Override
    public final Object get() {
        // All four providers are queried on every call.
        return new ParcelDependencies(postOfficeProvider.get(),
                sessionIdProviderProvider.get(),
                metrixConfigProvider.get(),
                lastSessionHolderProvider.get());
    }
}
