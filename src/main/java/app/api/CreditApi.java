/*
 * Fetches credits as a single Double result.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CreditApi
{
    @GET("v1/user-credit/data/credits")
    Call<ApiResponse<Double>> getCredits();
}
