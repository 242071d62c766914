/*
 * Pairs a fund id with an asset allocation id, both set through the constructor.
 */
package com.calralix.daran.core.model.request;

public class FundChartInfo {
    public String fundId;
    public String assetAllocationId;


    public FundChartInfo(String fundId, String assetAllocationId) {
        this.fundId = fundId;
        this.assetAllocationId = assetAllocationId;
    }
}
