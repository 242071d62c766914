/*
 * Creates an asset-allocation payment; isCreditUsed is sent as a query flag and a String comes
 * back.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AssetAllocationPaymentApi
{
    @POST("v1/asset-allocation/payments/creation")
    Call<ApiResponse<String>> createPayment(@Query("isCreditUsed") boolean isCreditUsed);
}
