package com.calralix.daran.core.model;

import java.io.Serializable;

import app.common2.PersianDate;

import com.google.gson.annotations.SerializedName;

/**
 * A value of asset at a time
 */

public class AssetValue implements Serializable {

    public String date;

    /**
     * The JSON key is "asset".
     */
    @SerializedName("asset")
    public double amount;

    /**
     * Not annotated, so it is filled only if the JSON has a matching key.
     */
    public PersianDate persianDate;
}
