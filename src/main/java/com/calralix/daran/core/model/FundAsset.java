/*
 * Describes one fund within an allocation: its type code, name, ids, share, yearly multiplier
 * data, NAV info, rank and rule links. Type codes 0 to 2 select a localized title and a color from
 * the asset_colors resource array. Multiplier entries are looked up by year, and each one derives
 * an interest rate.
 */
package com.calralix.daran.core.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.calralix.daran.b2c.R;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Fund asset
 */

public class FundAsset implements Serializable {

    public static final int ASSET_STOCK = 0;
    public static final int ASSET_FIXED_INCOME = 1;
    public static final int ASSET_GOLD = 2;

    /**
     * Holds ASSET_STOCK, ASSET_FIXED_INCOME or ASSET_GOLD; the title and color lookups depend on
     * it.
     */
    @SerializedName("fundAssetTypeEnum")
    public int type;

    @SerializedName(value = "fundName", alternate = {"name"})
    public String fundName;

    @SerializedName("fundRatedId")
    public String ratedId;

    @SerializedName("correlationId")
    public String correlationId;
    public String fundId;
    @SerializedName("percent")
    public float percent;

    @SerializedName("fundYearMultiplierInfos")
    public List<MultiplierInfo> multiplierInfo;

    public FundNAVInfo navInfo;

    @SerializedName("fundRankOrder")
    public int rankOrder;

    public Rule[] rules;

    /**
     * An unknown type leaves res at 0 and yields an empty title.
     */
    public String getAssetTypeTitle(Context context) {
        int res = 0;
        switch (type) {
            case ASSET_GOLD:
                res = R.string.gold;
                break;
            case ASSET_STOCK:
                res = R.string.stock;
                break;
            case ASSET_FIXED_INCOME:
                res = R.string.constant_income;
                break;
        }

        return res == 0 ? "" : context.getString(res);
    }

    /**
     * Maps types to array indexes, with fixed income at 0, gold at 1 and stock at 2; any other
     * type gets white. The resource array needs at least three entries.
     */
    public int getColor(Resources res) {
        int[] colors = res.getIntArray(R.array.asset_colors);
        switch (type) {
            case ASSET_GOLD:
                return colors[1];
            case ASSET_STOCK:
                return colors[2];
            case ASSET_FIXED_INCOME:
                return colors[0];
            default:
                return Color.WHITE;
        }
    }

    /**
     * Returns the first entry whose countYear equals year; it returns null when the list is null
     * or no entry matches.
     */
    public MultiplierInfo getMultiplierInfo(int year) {
        if (multiplierInfo == null) {
            return null;
        }

        for (MultiplierInfo info: multiplierInfo) {
            if (info.countYear == year) {
                return info;
            }
        }

        return null;
    }

    public static class Rule implements Serializable {

        public String ruleName;
        public String ruleAddress;
    }

    public static class MultiplierInfo implements Serializable {

        public int countYear;
        public double yearMonthlyReturn;
        public double yearMonthlyMultiplierReturn;
        public String fundId;

        /**
         * Calculate percent of interest rate.
         * formula: (Multiplier rate) ^ 1/3 - 1
         */
        public double getInterestRate() {
            // Dividing by 3.0 keeps the exponent fractional, since 1/3 would be integer 0. A
            // multiplier of 1.331 has cube root 1.1, which gives 10 percent.
            return 100 * (Math.pow(yearMonthlyMultiplierReturn, 1/3.0) - 1);
        }
    }
}
