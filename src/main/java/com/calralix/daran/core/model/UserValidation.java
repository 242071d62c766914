/*
 * Carries a user id, imei and mobile number together.
 */
package com.calralix.daran.core.model;

public class UserValidation {
    public String userId;
    public String imei;
    public String mobileNumber;
}
