/*
 * Pairs a targeting id with a whole-number revocation amount.
 */
package com.calralix.daran.core.model;

public class RevocationPropertyInfo {

    public long revocationAmount;
    public String targetingId;

    public RevocationPropertyInfo(String targetingId, long revocationAmount) {
        this.targetingId = targetingId;
        this.revocationAmount = revocationAmount;
    }
}
