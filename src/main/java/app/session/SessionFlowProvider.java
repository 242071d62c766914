package app.session;

import android.content.Context;

import app.core.SdkConfig;
import ir.dorravo.dispatch.ParcelDependencies;
import app.preferences.PreferenceStore;

public final class SessionFlowProvider implements uc.a_2 {

    public final uc.a_2<ParcelDependencies> parcelDependenciesProvider;
    public final uc.a_2<SdkConfig> configProvider;
    public final uc.a_2<SessionLifecycleListener> lifecycleListenerProvider;
    public final uc.a_2<SessionInfo> sessionInfoProvider;
    public final uc.a_2<Context> contextProvider;
    public final uc.a_2<SessionEndStorage> endStorageProvider;
    public final uc.a_2<PreferenceStore> storageProvider;

    public SessionFlowProvider(uc.a_2<ParcelDependencies> parcelDependenciesProvider, uc.a_2<SdkConfig> configProvider, uc.a_2<SessionLifecycleListener> lifecycleListenerProvider, uc.a_2<SessionInfo> sessionInfoProvider, uc.a_2<Context> contextProvider, uc.a_2<SessionEndStorage> endStorageProvider, uc.a_2<PreferenceStore> storageProvider) {
        this.parcelDependenciesProvider = parcelDependenciesProvider;
        this.configProvider = configProvider;
        this.lifecycleListenerProvider = lifecycleListenerProvider;
        this.sessionInfoProvider = sessionInfoProvider;
        this.contextProvider = contextProvider;
        this.endStorageProvider = endStorageProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Each call pulls all seven dependencies and builds a new SessionManager. Sharing a single
     * instance depends on how this provider is wrapped.
     */
    @Override
    public final Object get() {
        ParcelDependencies parcelableDependencies = this.parcelDependenciesProvider.get();
        SdkConfig config = this.configProvider.get();
        SessionLifecycleListener appLifecycleListener = this.lifecycleListenerProvider.get();
        SessionInfo sessionIdProvider = this.sessionInfoProvider.get();
        Context context = this.contextProvider.get();
        SessionEndStorage lastSessionHolder = this.endStorageProvider.get();
        PreferenceStore storage = this.storageProvider.get();
        return new SessionManager(parcelableDependencies, config, appLifecycleListener, sessionIdProvider, context, lastSessionHolder, storage);
    }
}
