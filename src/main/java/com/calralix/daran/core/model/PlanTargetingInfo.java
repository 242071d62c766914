/*
 * One year's row of a targeting schedule: the year, its monthly and yearly investment amounts, and
 * a total amount.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

public class PlanTargetingInfo implements Serializable {

    public int investmentYear;
    public double investmentAmountMonthlyInEachYear;
    public double investmentAmountEachYear;
    public double totalInvestmentAmountEachYear;

}
