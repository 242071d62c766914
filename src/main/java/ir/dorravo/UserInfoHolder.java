/*
 * Persists, in a string preference, the user id taken from the tracking server's identity links.
 */
package ir.dorravo;

import app.preferences.PreferenceStore;

import java.util.Map;

/**
 * Keeps the user id the tracking server links to this install.
 */
public final class UserInfoHolder {
    public final PreferenceStore.StringPreference userId;

    public UserInfoHolder(PreferenceStore store) {
        this.userId = store.new StringPreference();
    }

    /**
     * The stored id is kept unless the map exists and has a non-null "userId". A response without
     * links, or with other keys only, never clears it.
     */
    public final void update(Map<String, String> identityLinks) {
        if (identityLinks != null && identityLinks.get("userId") != null) {
            userId.setValue(null, identityLinks.get("userId"));
        }
    }
}
