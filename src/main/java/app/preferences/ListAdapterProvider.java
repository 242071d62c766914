/*
 * Builds the Moshi JSON adapter for a List whose element class comes from the owning
 * PersistedList. PersistedList wraps create in a Kotlin lazy, so the adapter is built on first use
 * and then reused.
 */
package app.preferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import ir.dorravo.internal.MetrixMoshi;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public final class ListAdapterProvider {
    public final PreferenceStore.PersistedList owner;

    public final Object create() {
        PreferenceStore.PersistedList owner = this.owner;
        MetrixMoshi wrapper = owner.getStore().moshiWrapper;
        ParameterizedType type = Types.newParameterizedType(List.class, owner.elementType);
        JsonAdapter adapter = wrapper.moshi.adapter(type);
        return adapter;
    }

    public ListAdapterProvider(PreferenceStore.PersistedList owner) {
        this.owner = owner;
    }
}
