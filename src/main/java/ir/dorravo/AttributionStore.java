/*
 * Wraps a PreferenceStore so the install's AttributionData is read and written as one stored
 * object. Until something is saved, the preference yields an all-null AttributionData rather than
 * null.
 */
package ir.dorravo;

import app.preferences.PreferenceStore;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Keeps the install's attribution.
 */
public final class AttributionStore {
    /**
     * Kotlin property reference for attributionData that carries its getter signature; the first
     * slot is left null.
     */
    public static final KProperty[] delegatedProperties = {
            null,
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttributionStore.class), "attributionData",
                    "getAttributionData()Lir/dorravo/AttributionData;")
    };

    public final PreferenceStore.ObjectPreference<AttributionData> attributionData;

    public AttributionStore(PreferenceStore store) {
        // This key is what finds saved data again, so renaming it leaves previously stored
        // attribution unread.
        attributionData = store.new ObjectPreference<>("user_attribution_data", new AttributionData(null, null, null, null),
                AttributionData.class);
    }
}
