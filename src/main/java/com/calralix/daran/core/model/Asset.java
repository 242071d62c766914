/*
 * Planning figures for a user's assets: property, cash and target sums, with percentage and amount
 * splits across fixed income, stock funds and gold, plus a percentage helper and a validity check.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A kind of assets
 */

public class Asset implements Serializable {


    public boolean isRegistered;
    public String userPlanningId;
    public double property;
    public double cash;

    public double investmentProperty;
    public int fixedIncomPercent;
    public double fixedIncomeAmount;
    public int stockFundPercent;
    public double stockFundAmount;
    public int goldPercent;
    public double goldAmount;
    public double profitAmount;
    public double totalTargetAmount;
    public double totalPayment;

    public List<InvestmentProperty> investmentProperties;

    /**
     * Truncates numerator / denominator * 100 toward zero after float division, so 1 and 3 give
     * 33; if either argument is null the result is 0.
     */
    public int getPercent(Long numerator, Long denominator) {
        return (numerator != null && denominator != null) ?
                (int)(((float)numerator / (float)denominator) * 100) : 0;
    }

    /**
     * Valid only when property is strictly positive.
     */
    public boolean isValid() {
        return property > 0.0;
    }
}
