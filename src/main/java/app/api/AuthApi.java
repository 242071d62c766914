/*
 * Retrofit endpoints for the user profile and for authentication by mobile number. Registration,
 * login, forgotten password and number change each pair a send-code call, which takes mobileNumber
 * as a query parameter, with a confirm-code call, which posts ConfirmCodeInfo. Every call returns
 * an ApiResponse envelope, and AuthInterceptor adds the Authorization header whenever
 * Auth.getInstance() is non-null.
 */
package app.api;

import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.AuthInfo;
import com.calralix.daran.core.model.request.ChangeMobileInfo;
import com.calralix.daran.core.model.request.ConfirmCodeInfo;
import com.calralix.daran.core.model.request.NewPasswordInfo;
import com.calralix.daran.core.model.request.UserFeedBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AuthApi
{
    /**
     * The mobile number goes in a MobileNumber request header rather than the query, and Retrofit
     * leaves out the header when the value is null.
     */
    @GET("v1/user/information")
    Call<ApiResponse<Object>> getUserInformation(@Header("MobileNumber") String mobileNumber);
    
    @PUT("v1/user/information/edit")
    Call<ApiResponse<Boolean>> editUserInformation(@Body UserInfo userInfo);
    
    @PUT("v1/user/mobile-number/edit")
    Call<ApiResponse<Boolean>> editMobileNumber(@Body ChangeMobileInfo changeMobileInfo);
    
    /**
     * PATCH with the token as a query parameter and no body.
     */
    @PATCH("v1/user/device-token/edit")
    Call<ApiResponse<Boolean>> editDeviceToken(@Query("deviceToken") String deviceToken);
    
    @GET("v1/user/feedbacks")
    Call<ApiResponse<List<UserFeedBack>>> getFeedbacks();
    
    @POST("v1/user/feed-back/add")
    Call<ApiResponse<Boolean>> addFeedback(@Body UserFeedBack userFeedBack);
    
    /**
     * register and login return an untyped Object result, so Gson gives it in its generic map,
     * list, string, number or boolean form.
     */
    @POST("v1/authentication/users/registration")
    Call<ApiResponse<Object>> register(@Body AuthInfo authInfo);
    
    /**
     * The confirm calls return a String result.
     */
    @POST("v1/authentication/users/registration-codes/confirm")
    Call<ApiResponse<String>> confirmRegistrationCode(@Body ConfirmCodeInfo confirmCodeInfo);
    
    @POST("v1/authentication/users/register-codes/send")
    Call<ApiResponse<Boolean>> sendRegisterCode(@Query("mobileNumber") String mobileNumber);
    
    @POST("v1/authentication/users/login")
    Call<ApiResponse<Object>> login(@Body AuthInfo authInfo);
    
    @POST("v1/authentication/users/login-codes/confirm")
    Call<ApiResponse<String>> confirmLoginCode(@Body ConfirmCodeInfo confirmCodeInfo);
    
    @POST("v1/authentication/users/login-code/send")
    Call<ApiResponse<Boolean>> sendLoginCode(@Query("mobileNumber") String mobileNumber);
    
    @POST("v1/authentication/users/forgot-password-codes/send")
    Call<ApiResponse<Boolean>> sendForgotPasswordCode(@Query("mobileNumber") String mobileNumber);
    
    @POST("v1/authentication/users/forgot-password-codes/confirm")
    Call<ApiResponse<String>> confirmForgotPasswordCode(@Body ConfirmCodeInfo confirmCodeInfo);
    
    /**
     * Sets a new password with a PUT carrying NewPasswordInfo.
     */
    @PUT("v1/authentication/users/password/forgot")
    Call<ApiResponse<Boolean>> resetPassword(@Body NewPasswordInfo newPasswordInfo);
    
    @POST("v1/authentication/users/edit-number-codes/confirm")
    Call<ApiResponse<String>> confirmEditNumberCode(@Body ConfirmCodeInfo confirmCodeInfo);
    
    /**
     * The edit-number calls sit beside editMobileNumber, which sends ChangeMobileInfo as a PUT
     * body.
     */
    @POST("v1/authentication/users/edit-number-codes/send")
    Call<ApiResponse<Boolean>> sendEditNumberCode(@Query("mobileNumber") String mobileNumber);
}
