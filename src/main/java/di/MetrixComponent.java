/*
 * Wires the SDK objects together. The constructor builds moshi, config, lifecycle and the
 * preference store eagerly. Every other part is wrapped in once, so it is built on its first get
 * and shared after that. Factories given provider fields read those fields when their constructor
 * call runs, so the order of assignments matters: each such field must be set on an earlier line.
 * Lambdas read fields only when they run, so their order is free.
 */
package di;

import android.content.Context;

import app.preferences.AppMetadata;
import app.preferences.ApplicationInfoHelper;
import app.preferences.PreferenceStore;
import app.session.ActivityLifecycleListener;
import app.session.ComponentFactory;
import app.session.SessionEndStorage;
import app.session.SessionFlowProvider;
import app.session.SessionInfo;
import app.session.SessionInfoProvider;
import app.session.SessionLifecycleListener;
import app.session.SessionManager;

import device.AppInfoHelper;
import device.LocationInfoHelper;
import device.NetworkInfoHelper;

import ir.dorravo.AttributionStore;
import ir.dorravo.ReferrerStore;
import ir.dorravo.UserInfoHolder;
import ir.dorravo.dispatch.EventStore;
import ir.dorravo.dispatch.ObjectProvider;
import ir.dorravo.dispatch.ParcelDependencies;
import ir.dorravo.dispatch.ParcelDependenciesFactory;
import ir.dorravo.dispatch.PostOffice;

import ir.dorravo.internal.MetrixConfig;
import ir.dorravo.internal.MetrixLifecycle;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.network.NetworkCourier;

import javax.inject.Provider;

/**
 * The SDK's object graph: each part is built once, on first use.
 */
public final class MetrixComponent {
    public final Context context;
    public final MetrixMoshi moshi = new MetrixMoshi();
    public final MetrixConfig metrixConfig = new MetrixConfig();
    public final MetrixLifecycle lifecycle = new MetrixLifecycle();
    public final PreferenceStore preferenceStore;
    public final Provider<AppInfoHelper> appInfoHelper;
    public final Provider<NetworkInfoHelper> networkInfoHelper;
    public final Provider<LocationInfoHelper> locationInfoHelper;
    public final Provider<AppMetadata> appMetadata;
    public final Provider<AttributionStore> attributionStore;
    public final Provider<ReferrerStore> referrerStore;
    public final Provider<EventStore> eventStore;
    public final Provider<NetworkCourier> networkCourier;
    public final Provider<UserInfoHolder> userInfoHolder;
    public final Provider<PostOffice> postOffice;
    public final Provider<SessionInfo> sessionInfo;
    public final Provider<SessionEndStorage> sessionEndStorage;
    public final Provider<ParcelDependencies> parcelDependencies;
    public final Provider<SessionLifecycleListener> sessionLifecycleListener;
    public final Provider<ActivityLifecycleListener> activityLifecycleListener;
    public final Provider<SessionManager> sessionManager;

    public MetrixComponent(Context context) {
        this.context = context;
        // Plain providers for objects that already exist; each returns the same instance, so they
        // need no once wrapper.
        Provider<Context> contextProvider = () -> context;
        // A preferences file private to the app, built eagerly because the stores below all share
        // it.
        preferenceStore = new PreferenceStore(moshi, context.getSharedPreferences("metrix_preferences", Context.MODE_PRIVATE));
        Provider<PreferenceStore> storeProvider = () -> preferenceStore;
        Provider<MetrixConfig> configProvider = () -> metrixConfig;
        Provider<MetrixLifecycle> lifecycleProvider = () -> lifecycle;
        appInfoHelper = once(() -> new AppInfoHelper(context));
        networkInfoHelper = once(() -> new NetworkInfoHelper(context));
        locationInfoHelper = once(() -> new LocationInfoHelper(context));
        // The same SessionInfoProvider class serves sessionInfo below; the two uses differ in the
        // supplier and the int passed.
        appMetadata = once(new SessionInfoProvider(() -> new ApplicationInfoHelper(context), 1));
        attributionStore = once(() -> new AttributionStore(preferenceStore));
        referrerStore = once(() -> new ReferrerStore(preferenceStore));
        eventStore = once(() -> new EventStore(moshi, metrixConfig, context));
        // The lambda reads appMetadata only when the courier is first built, then takes the
        // "metrix_appId" entry from it.
        networkCourier = once(() -> new NetworkCourier(moshi, appMetadata.get().getMetaString("metrix_appId")));
        userInfoHolder = once(() -> new UserInfoHolder(preferenceStore));
        // The field arguments are read at this line, so eventStore, networkCourier and
        // userInfoHolder must be assigned above it; moving it up would pass null.
        postOffice = once(new ir.dorravo.dispatch.ComponentFactory(eventStore, ObjectProvider.Holder.instance, configProvider,
                networkCourier, userInfoHolder, contextProvider, lifecycleProvider, () -> moshi));
        sessionInfo = once(new SessionInfoProvider(storeProvider, 0));
        sessionEndStorage = once(() -> new SessionEndStorage(preferenceStore));
        // Takes postOffice, sessionInfo and sessionEndStorage, which are all assigned above.
        parcelDependencies = once(new ParcelDependenciesFactory(postOffice, sessionInfo, configProvider, sessionEndStorage));
        sessionLifecycleListener = once(new ComponentFactory(lifecycleProvider, 1));
        // Takes the sessionLifecycleListener provider assigned on the line above.
        activityLifecycleListener = once(new ComponentFactory(sessionLifecycleListener, 0));
        // Comes last because it takes several once providers that must all be assigned already.
        sessionManager = once(new SessionFlowProvider(parcelDependencies, configProvider, sessionLifecycleListener,
                sessionInfo, contextProvider, sessionEndStorage, storeProvider));
    }

    /**
     * The first call builds the store through its once wrapper; later calls return the same
     * object.
     */
    public final ReferrerStore referrerStore() {
        return referrerStore.get();
    }

    public final ParcelDependencies parcelDependencies() {
        return parcelDependencies.get();
    }

    /** Wraps a provider so it builds its object once. */
    @SuppressWarnings("unchecked")
    static <T> Provider<T> once(Provider<?> source) {
        return new Provider<T>() {
            private T value;

            @Override
            public synchronized T get() {
                // null doubles as "not built yet", so a source that returns null is called again
                // on every get. synchronized makes concurrent first calls build only one instance
                // per wrapper.
                if (value == null) {
                    // The cast is unchecked because of erasure; a wrong type surfaces as
                    // ClassCastException where the caller uses the value, not here.
                    value = (T) source.get();
                }
                return value;
            }
        };
    }
}
