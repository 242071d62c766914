/*
 * Net asset value details of a fund at navDate: sale, purchase and statistic prices, plus fund
 * capital.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

/**
 * Information about fund's value and price.
 */

public class FundNAVInfo implements Serializable {

    public String navDate;
    public double navSalePrice;
    public double purchaseNavPrice;
    public double statisticNavPrice;
    public double fundCapitalAmount;
}
