/*
 * Summary figures of an investment: unit count, last and total monthly dividends, start date, and
 * a current month date read from monthlyDividendCurrentMonthDate.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A Financial Situation
 */

public class FinancialSituation implements Serializable {

    public int propertyUnitCount;

    @SerializedName("monthlyDividendCurrentMonthDate")
    public String currentMonthDate;

    public double lastMonthlyDividend;
    public double totalMonthlyDividend;

    public String investmentStartDate;
}
