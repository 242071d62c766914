package com.calralix.daran.b2c.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import ec.i_2;

import ir.dorravo.dispatch.x_2;

import q.a_2;

import ta.q_2;
import ta.s_2;

import app.common2.PrefsUtils;

/**
 * Caches incoming string data and stores refreshed device tokens.
 */
public class MessagingService extends FirebaseMessagingService {
    @Override
    public final void d(s_2 remoteMessage) {
        // The map is built only once per message. Later calls reuse it.
        if (remoteMessage.t == null) {
            // Keep only string extras that are not Firebase metadata.
            BaseBundle bundle = remoteMessage.s;
            a_2 dataMap = new a_2<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Values that are not strings are dropped, and so are keys with a "google." or
                // "gcm." prefix and the keys "from", "message_type" and "collapse_key".
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, stringValue);
                    }
                }
            }
            remoteMessage.t = dataMap;
        }
        int size = remoteMessage.t.u;
        if (remoteMessage.u == null && q_2.l(remoteMessage.s)) {
            remoteMessage.u = new s_2.a_2(new q_2(remoteMessage.s));
        }
    }

    @Override
    public final void e(String str) {
        Context applicationContext = getApplicationContext();
        // The token goes into the "Settings" file that MainActivity reads in onCreate.
        SharedPreferences.Editor edit = applicationContext.getSharedPreferences("Settings", 0).edit();
        edit.putString("device_token", str);
        edit.apply();
        // Clearing the sent mark makes MainActivity send the new token on its next creation.
        PrefsUtils.removePref(applicationContext, "device_token_sent_to_server");
        i_2.a(new x_2(str, 1));
    }
}
