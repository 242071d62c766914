/*
 * Dependency-injection provider that builds a SessionManager from seven other providers. Each get
 * call resolves every provider once, in constructor order, and constructs a new SessionManager
 * from the results. Whether dependencies are shared between calls depends only on those providers.
 */
package app.session;

import android.content.Context;

import ir.dorravo.internal.MetrixConfig;
import ir.dorravo.dispatch.ParcelDependencies;
import app.preferences.PreferenceStore;

import javax.inject.Provider;

public final class SessionFlowProvider implements Provider {

    /**
     * Each field feeds exactly one SessionManager constructor argument, in the same position as
     * declared here.
     */
    public final Provider<ParcelDependencies> parcelDependenciesProvider;
    public final Provider<MetrixConfig> configProvider;
    public final Provider<SessionLifecycleListener> lifecycleListenerProvider;
    public final Provider<SessionInfo> sessionInfoProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SessionEndStorage> endStorageProvider;
    public final Provider<PreferenceStore> storageProvider;

    public SessionFlowProvider(Provider<ParcelDependencies> parcelDependenciesProvider, Provider<MetrixConfig> configProvider, Provider<SessionLifecycleListener> lifecycleListenerProvider, Provider<SessionInfo> sessionInfoProvider, Provider<Context> contextProvider, Provider<SessionEndStorage> endStorageProvider, Provider<PreferenceStore> storageProvider) {
        this.parcelDependenciesProvider = parcelDependenciesProvider;
        this.configProvider = configProvider;
        this.lifecycleListenerProvider = lifecycleListenerProvider;
        this.sessionInfoProvider = sessionInfoProvider;
        this.contextProvider = contextProvider;
        this.endStorageProvider = endStorageProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        ParcelDependencies parcelableDependencies = this.parcelDependenciesProvider.get();
        MetrixConfig config = this.configProvider.get();
        SessionLifecycleListener appLifecycleListener = this.lifecycleListenerProvider.get();
        SessionInfo sessionIdProvider = this.sessionInfoProvider.get();
        Context context = this.contextProvider.get();
        SessionEndStorage lastSessionHolder = this.endStorageProvider.get();
        PreferenceStore storage = this.storageProvider.get();
        // The argument order must match the SessionManager constructor. SessionResetTask later
        // changes the SessionInfo and SessionEndStorage passed here through the manager.
        return new SessionManager(parcelableDependencies, config, appLifecycleListener, sessionIdProvider, context, lastSessionHolder, storage);
    }
}
