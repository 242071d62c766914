/*
 * Test helper that takes the test backend to a signed-in user with an opened account in FUND, then
 * places paid purchases, so fund tests can start from a holding. accountHolder must run before
 * buy, because buy orders through the signed-in API.
 */
package app.fund;

import android.content.Context;

import com.calralix.daran.core.model.request.CreateInvestmentAccountInfo;
import com.calralix.daran.core.model.request.FundOrderInfo;
import com.calralix.daran.core.model.request.SEJAMInquiryInfo;

import app.api.ApiClient;
import app.api.ApiService;
import app.plan.PlanTestSupport;
import backend.TestBackend;

/** Signs in with a complete profile and opens a saving account in fund f-101 through the app's API. */
final class FundTestSupport {

    static final String FUND = "f-101";
    static final String NATIONAL_CODE = "0012345679";

    private FundTestSupport() {}

    static ApiService api() {
        return (ApiService) ApiClient.getInstance().service;
    }

    /** A signed-in user with a saving account; returns the mobile number. */
    static String accountHolder(Context context) throws Exception {
        TestBackend.start();
        String mobile = PlanTestSupport.signIn(context, true);
        api().sejamInquiry(new SEJAMInquiryInfo(FUND, NATIONAL_CODE)).execute();
        // The account is created with the latest code the backend sent to this mobile, so the
        // inquiry on the line above must come first.
        api().createInvestmentAccount(new CreateInvestmentAccountInfo(FUND, NATIONAL_CODE, TestBackend.lastCode(mobile))).execute();
        return mobile;
    }

    /** Buys for this amount (toman) and pays at the gateway stand-in. */
    static void buy(long amount) throws Exception {
        // The order amount is ten times the given amount, so buy(2_000_000) submits 20,000,000;
        // the order's result is passed to TestBackend.pay.
        TestBackend.pay(api().submitFundOrder(new FundOrderInfo(FUND, amount * 10)).execute().body().result);
    }
}
