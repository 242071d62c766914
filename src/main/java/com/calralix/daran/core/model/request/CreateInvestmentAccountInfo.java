/*
 * Carries the fund id, national code and one-time code for creating an investment account, all set
 * through the constructor.
 */
package com.calralix.daran.core.model.request;

public class CreateInvestmentAccountInfo {
    public String fundId;
    public String nationalCode;
    public String otpCode;

    public CreateInvestmentAccountInfo(String fundId, String nationalCode, String otpCode) {
        this.fundId = fundId;
        this.nationalCode = nationalCode;
        this.otpCode = otpCode;
    }
}
