/*
 * Payment request fields; the two amounts are boxed Long, so either can be left null.
 */
package com.calralix.daran.core.model.request;

public class CreatePaymentInfo {
    public String riskProfileId;
    public String sequenceId;
    public String acountNumber;
    public String planText;
    public String targetingId;
    public Long paymentAmount;
    public Long walletAmount;
}
