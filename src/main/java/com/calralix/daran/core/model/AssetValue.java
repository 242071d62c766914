package com.calralix.daran.core.model;

import java.io.Serializable;

import app.common2.PersianDate;

import xa.a_2;

/**
 * A value of asset at a time
 */

public class AssetValue implements Serializable {

    public String date;

    /**
     * The JSON key is "asset".
     */
    @a_2("asset")
    public double amount;

    /**
     * Not annotated, so it is filled only if the JSON has a matching key.
     */
    public PersianDate persianDate;
}
