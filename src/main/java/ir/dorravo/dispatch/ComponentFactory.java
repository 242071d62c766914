/*
 * Builds a PostOffice on demand from eight injected providers. The constructor only stores the
 * providers and resolves none of them. Each get() call asks every provider for a value, in the
 * same order as the fields, and passes the values to a new PostOffice. Whether the PostOffice
 * instances share dependencies depends only on what each provider returns.
 */
package ir.dorravo.dispatch;

import android.content.Context;

import ir.dorravo.UserInfoHolder;
import ir.dorravo.internal.MetrixConfig;
import ir.dorravo.internal.MetrixLifecycle;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.network.NetworkCourier;

import javax.inject.Provider;

public final class ComponentFactory implements Provider {
    /**
     * The eight provider fields are read only in get(); the constructor resolves none of them.
     */
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<ParcelStamper> stamperProvider;
    public final Provider<MetrixConfig> configProvider;
    public final Provider<NetworkCourier> courierProvider;
    public final Provider<UserInfoHolder> userInfoProvider;
    public final Provider<Context> contextProvider;
    public final Provider<MetrixLifecycle> lifecycleProvider;
    public final Provider<MetrixMoshi> moshiProvider;

    public ComponentFactory(Provider<EventStore> eventStoreProvider,
                     Provider<ParcelStamper> stamperProvider,
                     Provider<MetrixConfig> configProvider,
                     Provider<NetworkCourier> courierProvider,
                     Provider<UserInfoHolder> userInfoProvider,
                     Provider<Context> contextProvider,
                     Provider<MetrixLifecycle> lifecycleProvider,
                     Provider<MetrixMoshi> moshiProvider) {
        this.eventStoreProvider = eventStoreProvider;
        this.stamperProvider = stamperProvider;
        this.configProvider = configProvider;
        this.courierProvider = courierProvider;
        this.userInfoProvider = userInfoProvider;
        this.contextProvider = contextProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.moshiProvider = moshiProvider;
    }

    /**
     * Every call builds a new PostOffice and calls each provider exactly once. If any provider
     * throws, no PostOffice is created.
     */
    @Override
    public final Object get() {
        // Argument order must match the PostOffice constructor exactly.
        return new PostOffice(eventStoreProvider.get(),
                stamperProvider.get(),
                configProvider.get(),
                courierProvider.get(),
                userInfoProvider.get(),
                contextProvider.get(),
                lifecycleProvider.get(),
                moshiProvider.get());
    }
}
