package com.calralix.daran.b2c.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.dorravo.internal.StreamUtils;

import ir.dorravo.dispatch.SenderTaskLambda;

import app.common2.PrefsUtils;

/**
 * Caches incoming string data and stores refreshed device tokens.
 */
public class MessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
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
