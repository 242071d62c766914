/*
 * Pairs a fund id with a national code for an inquiry, both set through the constructor.
 */
package com.calralix.daran.core.model.request;

public class SEJAMInquiryInfo {
    public String fundId;
    public String nationalCode;

    public SEJAMInquiryInfo(String fundId, String nationalCode) {
        this.fundId = fundId;
        this.nationalCode = nationalCode;
    }
}
