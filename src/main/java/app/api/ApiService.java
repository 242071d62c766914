/*
 * A Retrofit interface: each method returns an unexecuted Call whose body is wrapped in
 * ApiResponse. Paths have no leading slash, so they are appended to the base URL's path; for
 * example, getFunds resolves to ".../generics/v1/fund/funds". Most reads pass a fund id as the
 * fundId query parameter, and most writes send a request object as the body.
 */
package app.api;

import com.calralix.daran.core.model.AccountInfo;
import com.calralix.daran.core.model.AssetValue;
import com.calralix.daran.core.model.FinancialSituation;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundNAVInfo;
import com.calralix.daran.core.model.FundOrder;
import com.calralix.daran.core.model.ID;
import com.calralix.daran.core.model.Property;
import com.calralix.daran.core.model.UserFundInfo;
import com.calralix.daran.core.model.request.CreateInvestmentAccountInfo;
import com.calralix.daran.core.model.request.FundOrderInfo;
import com.calralix.daran.core.model.request.SEJAMInquiryInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Saving-account fund calls: the user's funds, holdings, orders and account opening.
 */
public interface ApiService
{
    /**
     * The funds the user can hold; the first one is the saving account's fund.
     */
    @GET("v1/fund/funds")
    Call<ApiResponse<List<FundAsset>>> getFunds();
    
    /**
     * Whether the user holds an account in the fund, with its value.
     */
    @GET("v1/fund/property")
    Call<ApiResponse<Property>> getProperty(@Query("fundId") String fundId);
    
    /**
     * Takes the same fundId query as getProperty and returns a FundNAVInfo.
     */
    @GET("v1/fund/nav-info")
    Call<ApiResponse<FundNAVInfo>> getNavInfo(@Query("fundId") String fundId);
    
    /**
     * Returns the same FundNAVInfo type as getNavInfo, from a different path.
     */
    @GET("v1/fund/nav-rank")
    Call<ApiResponse<FundNAVInfo>> getFundNAVRank(@Query("fundId") String fundId);
    
    /**
     * The response carries only a Boolean.
     */
    @GET("v1/fund/info")
    Call<ApiResponse<Boolean>> getFundInfo(@Query("fundId") String fundId);
    
    /**
     * Takes one fundId and returns a UserFundInfo.
     */
    @GET("v1/fund/user-fund-info")
    Call<ApiResponse<UserFundInfo>> getUserFundInfo(@Query("fundId") String fundId);
    
    /**
     * Takes no parameters at all.
     */
    @GET("v1/fund/account-info")
    Call<ApiResponse<AccountInfo>> getAccountInfo();
    
    /**
     * Returns a FinancialSituation for the given fundId.
     */
    @GET("v1/fund/cash-flow")
    Call<ApiResponse<FinancialSituation>> getCashFlow(@Query("fundId") String fundId);
    
    /**
     * Returns a list, one AssetValue per element, for the given fundId.
     */
    @GET("v1/fund/asset-values")
    Call<ApiResponse<List<AssetValue>>> getAssetValues(@Query("fundId") String fundId);
    
    /**
     * Shares its path with submitFundOrder; only the HTTP method tells the list apart from the
     * submit.
     */
    @GET("v1/fund/orders")
    Call<ApiResponse<List<FundOrder>>> getFundOrders();
    
    /**
     * Places a purchase order; the result is the payment page URL.
     */
    @POST("v1/fund/orders")
    Call<ApiResponse<String>> submitFundOrder(@Body FundOrderInfo info);
    
    @POST("v1/fund/orders/withdraw-code")
    Call<ApiResponse<Boolean>> requestWithdrawCode(@Query("fundId") String fundId);
    
    /**
     * Sends the whole FundOrderInfo as the request body.
     */
    @POST("v1/fund/orders/withdraw")
    Call<ApiResponse<Boolean>> withdrawOrder(@Body FundOrderInfo info);
    
    /**
     * Like requestWithdrawCode, the fund id goes in the query and there is no body.
     */
    @POST("v1/fund/orders/delete-code")
    Call<ApiResponse<Boolean>> requestDeleteCode(@Query("fundId") String fundId);
    
    /**
     * Takes the same FundOrderInfo body type as withdrawOrder.
     */
    @POST("v1/fund/orders/delete")
    Call<ApiResponse<Boolean>> deleteOrder(@Body FundOrderInfo info);
    
    /**
     * Checks the national code with the identity registry; the registry then sends a code.
     */
    @POST("v1/fund/sejam-inquiry")
    Call<ApiResponse<Boolean>> sejamInquiry(@Body SEJAMInquiryInfo info);
    
    /**
     * The response wraps an ID object.
     */
    @POST("v1/fund/investment-account")
    Call<ApiResponse<ID>> createInvestmentAccount(@Body CreateInvestmentAccountInfo info);
}
