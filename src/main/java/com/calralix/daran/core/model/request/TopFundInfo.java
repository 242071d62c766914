/*
 * Holds the asset allocation id, risk profile id and asset type code for a top-fund lookup;
 * topNumber starts at 10, and the constructor leaves it that way.
 */
package com.calralix.daran.core.model.request;

public class TopFundInfo {
    public String assetAllocationId;
    public String riskProfileId;
    public int fundAssetTypeEnum;
    public int topNumber = 10;


    public TopFundInfo(String assetAllocationId, String riskProfileId, int fundAssetTypeEnum) {
        this.assetAllocationId = assetAllocationId;
        this.riskProfileId = riskProfileId;
        this.fundAssetTypeEnum = fundAssetTypeEnum;
    }
}
