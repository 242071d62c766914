/*
 * Endpoints to fetch a referral code as a String and to send a referee invitation, with the code
 * sent as the codeText query parameter.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InvitationApi
{
    @GET("v1/invitation/data/referral-codes")
    Call<ApiResponse<String>> getReferralCodes();
    
    @POST("v1/invitation/referee-invitation")
    Call<ApiResponse<Boolean>> sendReferralInvitation(@Query("codeText") String code);
}
