/*
 * Supplies the first contents of a PersistedList by decoding the JSON stored under the list's key
 * with the owner's lazily built adapter. Every path returns a new mutable ArrayList, so the list
 * can be edited in place and serialized again later.
 */
package app.preferences;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public final class PersistedListLoader {
    public final PreferenceStore.PersistedList owner;

    public final Object create() {
        PreferenceStore.PersistedList owner = this.owner;
        SharedPreferences preferences = owner.getStore().preferences;
        String storageKey = owner.storageKey;
        List list = null;
        // A missing string, or JSON that decodes to null, falls through to the empty list at the
        // end.
        String string = preferences.getString(storageKey, null);
        if (string != null) {
            try {
                List decoded = (List) ((JsonAdapter) this.owner.adapterLazy.getValue()).fromJson(string);
                if (decoded != null) {
                    list = new ArrayList<>(decoded);
                }
            } catch (Exception ex) {
                Logger.INSTANCE.error("Utils", ex);
                list = new ArrayList<>();
            }
            if (list != null) {
                return list;
            }
        }
        list = new ArrayList<>();
        return list;
    }

    public PersistedListLoader(PreferenceStore.PersistedList owner) {
        this.owner = owner;
    }
}
