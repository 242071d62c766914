/*
 * Carries the old and new mobile numbers and a confirmation key for a number change.
 */
package com.calralix.daran.core.model.request;

import java.io.Serializable;

public class ChangeMobileInfo implements Serializable {
    public String oldMobileNumber;
    public String newMobileNumber;
    public String confirmKey;
}
