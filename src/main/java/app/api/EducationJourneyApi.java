/*
 * Endpoints for the user's education journey: reading it and recording a subject as read.
 */
package app.api;

import com.calralix.daran.core.model.request.ChapterSubjectInfo;
import com.calralix.daran.core.model.response.Journey;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface EducationJourneyApi
{
    @GET("UserEducationJourney/GetUserJourney")
    Call<ApiResponse<Journey>> getUserJourney();
    
    /**
     * Posts ChapterSubjectInfo as JSON and gets a Boolean result.
     */
    @POST("UserEducationJourney/AddReadSubject")
    Call<ApiResponse<Boolean>> addReadSubject(@Body ChapterSubjectInfo chapterSubjectInfo);
}
