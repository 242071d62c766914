/*
 * Endpoints to add a sequence or an adviser survey, release a reserved sequence, create a payment
 * and edit timing; four of them post the same CustomerAppointment body.
 */
package app.api;

import com.calralix.daran.core.model.request.CustomerAppointment;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface SequenceApi
{
    @POST("Sequence/AddSequence")
    Call<ApiResponse<String>> addSequence(@Body CustomerAppointment appointment);
    
    @POST("Sequence/AddAdvisorSurvey")
    Call<ApiResponse<String>> addAdvisorSurvey(@Body CustomerAppointment appointment);
    
    /**
     * PUT with neither body nor parameters, returning a Boolean.
     */
    @PUT("Sequence/ReleaseReservedSequence")
    Call<ApiResponse<Boolean>> releaseReservedSequence();
    
    @POST("Sequence/CreatePayment")
    Call<ApiResponse<String>> createPayment(@Body CustomerAppointment appointment);
    
    @POST("Sequence/EditSequenceTiming")
    Call<ApiResponse<String>> editSequenceTiming(@Body CustomerAppointment appointment);
}
