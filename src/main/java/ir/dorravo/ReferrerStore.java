/*
 * Persists ReferrerData as one object in a PreferenceStore. Its default is unavailable and
 * all-null, so readers never get null before the referrer is saved.
 */
package ir.dorravo;

import app.preferences.PreferenceStore;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Keeps the install referrer.
 */
public final class ReferrerStore {
    /**
     * Kotlin property reference for referrerData that carries its getter signature; the first slot
     * is null.
     */
    public static final KProperty[] delegatedProperties = {
            null,
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReferrerStore.class), "referrerData",
                    "getReferrerData()Lir/dorravo/ReferrerData;")
    };

    public final PreferenceStore.ObjectPreference<ReferrerData> referrerData;

    public ReferrerStore(PreferenceStore store) {
        // Changing this key leaves earlier saved referrer data unread.
        referrerData = store.new ObjectPreference<>("referrer_data", new ReferrerData(false, null, null, null),
                ReferrerData.class);
    }
}
