/*
 * Names an asset class with its id and percentage; these ids run 1 to 3, while FundAsset's type
 * codes for the same kinds run 0 to 2.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

/**
 * A kind of allocation asset
 */

public class AssetInfo implements Serializable {

    public static final int ASSET_GOLD = 1;
    public static final int ASSET_STOCK = 2;
    public static final int ASSET_FIXED_INCOME = 3;

    public String assetClassName;
    public int assetClassId;
    public int percentValue;
}
