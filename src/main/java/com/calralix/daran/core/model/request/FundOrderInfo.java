/*
 * Identifies a fund order: one constructor starts from a fund and an amount, the other refers to
 * an existing order by its id.
 */
package com.calralix.daran.core.model.request;

import java.io.Serializable;

public class FundOrderInfo implements Serializable {
    public String fundId;
    public long orderAmount;
    public String fundOrderId;
    public String verificationCode;

    public FundOrderInfo(String fundId, long orderAmount) {
        this.fundId = fundId;
        this.orderAmount = orderAmount;
    }

    public FundOrderInfo(String fundId, String fundOrderId) {
        this.fundId = fundId;
        this.fundOrderId = fundOrderId;
    }
}
