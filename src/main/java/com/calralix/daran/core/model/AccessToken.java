/*
 * Carries the token string and expiry value that Auth.initJWT reads from JSON.
 */
package com.calralix.daran.core.model;

/**
 * jwt
 */

public class AccessToken {

    public String access_token;
    public long expires_in;
}
