/*
 * Holds login tokens and user details, and keeps one process-wide instance that is stored as Gson
 * JSON under the preference key authorization. load reads the JSON and sets the instance, save
 * writes it and sets the instance, and remove deletes it and clears the instance, so getInstance
 * stays null until load or save runs. initJWT takes the bearer token out of the JSON held in
 * accessToken, and getAuthorization returns it as a header value.
 */
package com.calralix.daran.core.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.StringWriter;

import app.common2.PrefsUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

/**
 * Authentication and authorization information
 */

public class Auth {

    public String accessToken;
    public String refreshToken;
    public String mobileNumber;
    public String userName;
    public String jwtToken;
    public String deviceName;
    public String imei;
    public String id;

    public int statusCode;

    public boolean isFirstTimeLogin = false;

    private static Auth mInstance;

    public static Auth getInstance() {
        return mInstance;
    }

    /**
     * A missing preference clears the cached instance and returns null.
     */
    public static Auth load(Context context) {

        String strAuth = PrefsUtils.getStringPref(context, "authorization");
        if (strAuth != null) {

            Gson gson = new Gson();
            mInstance = gson.fromJson(strAuth, Auth.class);
            return mInstance;
        } else {

            mInstance = null;
            return null;
        }
    }

    /**
     * Uses apply, so the disk write happens asynchronously while the static instance is updated at
     * once.
     */
    public void save(Context context) {

        Gson gson = new Gson();
        StringWriter writer = new StringWriter();
        try {
            // An IOException from the writer is rethrown as Gson's unchecked JsonIOException.
            gson.toJson(this, getClass(), gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String strAuth = writer.toString();

        SharedPreferences.Editor editor = context.getSharedPreferences(
                "Settings", Context.MODE_PRIVATE).edit();
        editor.putString("authorization", strAuth);
        editor.apply();

        mInstance = this;
    }

    /**
     * Deletes only the stored JSON and clears the static instance; the fields of this object keep
     * their values.
     */
    public void remove(Context context) {

        String userId = PrefsUtils.getStringPref(context, "user_id");

        PrefsUtils.removePref(context, "authorization");

        mInstance = null;
    }


    /**
     * Expects jwtToken to have been set by initJWT.
     */
    public String getAuthorization() {
        return "Bearer " + this.jwtToken;
    }


    /**
     * Parses accessToken as AccessToken JSON and keeps its access_token field; any exception, such
     * as malformed JSON or a null accessToken (for which Gson returns null), leaves jwtToken null.
     */
    public void initJWT() {
        try {
            Gson gson = new Gson();
            String json = gson.fromJson(accessToken, AccessToken.class).access_token;
            jwtToken = json;
        } catch (Exception e) {
            jwtToken = null;
        }
    }
}
