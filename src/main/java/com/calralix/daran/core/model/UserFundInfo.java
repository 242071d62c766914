/*
 * Holds a user's unit balances read from JSON and derives revocation states by comparing them.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserFundInfo implements Serializable {
    @SerializedName("daranUnit")
    public double daranUnits;
    @SerializedName("fundAccountUnit")
    public double fundUnits;
    @SerializedName("bailedUnit")
    public double bailedUnits;

    /**
     * True when only fund units remain, e.g. daranUnits 0 and fundUnits 5.
     */
    public boolean isRevocation() {
        return daranUnits <= 0 && fundUnits > 0;
    }

    public boolean hasMoreFund() {
        return fundUnits > daranUnits;
    }

    public boolean canRevocation() {
        return daranUnits > 0 || fundUnits > 0;
    }
}
