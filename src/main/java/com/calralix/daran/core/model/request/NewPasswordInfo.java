/*
 * Carries the mobile number, confirmation key, current password and new password for a password
 * change.
 */
package com.calralix.daran.core.model.request;

import java.io.Serializable;

public class NewPasswordInfo implements Serializable {
    public String mobileNumber;
    public String confirmKey;
    public String currentPassword;
    public String newPassword;
}
