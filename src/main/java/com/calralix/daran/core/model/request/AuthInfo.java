/*
 * Login or signup credentials plus device details. The constructor takes the device id from
 * Settings.Secure.ANDROID_ID, the name from manufacturer plus model, and the token from the stored
 * "device_token" preference. Mobile number, password and confirmKey are left for the caller to
 * set.
 */
package com.calralix.daran.core.model.request;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;


import java.io.Serializable;

import app.common2.PrefsUtils;

public class AuthInfo implements Serializable {
    public String mobileNumber;
    public String password;
    public String confirmKey;
    public String imei;
    public String deviceName;
    public String deviceToken;

    public AuthInfo(Context context) {
        imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        deviceToken = PrefsUtils.getStringPref(context, "device_token");
    }
}
