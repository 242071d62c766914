/*
 * Callback for the push token request. A true result stores a flag in the Settings preferences.
 */
package base;

import android.app.Application;
import android.content.Context;

import app.api.ApiCallback;

/**
 * Records that the server accepted the push token, so it is not sent again until a new token
 * clears the mark.
 */
public final class DeviceTokenCallback extends ApiCallback<Boolean> {
    public final Application application;

    public DeviceTokenCallback(Application application) {
        super(application);
        this.application = application;
    }

    @Override
    public final void onSuccess(Boolean sent) {
        // A false or null result writes nothing.
        if (Boolean.TRUE.equals(sent)) {
            // apply commits to memory at once and writes to disk in the background without
            // blocking the caller.
            application.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit()
                    .putBoolean("device_token_sent_to_server", true).apply();
        }
    }

    @Override
    public final void onFailure() {
    }
}
