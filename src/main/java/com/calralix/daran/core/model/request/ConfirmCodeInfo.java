/*
 * Carries a confirmation code together with a mobile number.
 */
package com.calralix.daran.core.model.request;

public class ConfirmCodeInfo {
    public String confirmCode;
    public String mobileNumber;
}
