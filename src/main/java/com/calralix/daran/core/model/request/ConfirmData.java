/*
 * Bundles an action code, a mobile number and an arbitrary data object; data must itself be
 * Serializable for this object to serialize.
 */
package com.calralix.daran.core.model.request;

import java.io.Serializable;

public class ConfirmData implements Serializable {

    public int action;
    public String mobileNumber;
    public Object data;

    public ConfirmData(int action, String mobileNumber, Object data) {
        this.action = action;
        this.mobileNumber = mobileNumber;
        this.data = data;
    }
}
