package com.calralix.daran.b2c.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.dorravo.internal.StreamUtils;

import ir.dorravo.dispatch.SenderTaskLambda;

import app.common2.PrefsUtils;

/* Left out with the in-place reading of RemoteMessage in onMessageReceived:
import android.os.BaseBundle;
import q.a_2;
import ta.q_2;
import ta.s_2;
*/

/**
 * Caches incoming string data and stores refreshed device tokens.
 */
public class MessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        /* Left out: the served firebase-messaging keeps RemoteMessage's bundle, data map and notification private;
           getData() and getNotification() below build them the same way. The first commit built them in place:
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
        */

        // The data map keeps only string extras that are not Firebase metadata. It and the
        // notification are read, and nothing is shown while the app is in front.
        int size = remoteMessage.getData().size();
        remoteMessage.getNotification();
    }

    @Override
    public final void onNewToken(String str) {
        Context applicationContext = getApplicationContext();
        // The token goes into the "Settings" file that MainActivity reads in onCreate.
        SharedPreferences.Editor edit = applicationContext.getSharedPreferences("Settings", 0).edit();
        edit.putString("device_token", str);
        edit.apply();
        // Clearing the sent mark makes MainActivity send the new token on its next creation.
        PrefsUtils.removePref(applicationContext, "device_token_sent_to_server");
        StreamUtils.runOnCpu(new SenderTaskLambda(str, 1));
    }
}
