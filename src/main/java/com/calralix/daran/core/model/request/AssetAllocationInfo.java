/*
 * Pairs an asset allocation id with a risk profile id, both set through the constructor.
 */
package com.calralix.daran.core.model.request;

public class AssetAllocationInfo {
    public String assetAllocationId;
    public String riskProfileId;

    public AssetAllocationInfo(String assetAllocationId, String riskProfileId) {
        this.assetAllocationId = assetAllocationId;
        this.riskProfileId = riskProfileId;
    }
}
