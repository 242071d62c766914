/*
 * Retrofit endpoints for customer sequences, adviser survey questions, packages and payments, each
 * answer wrapped in ApiResponse and served through AdvisorSequenceService.
 */
package app.api;

import com.calralix.daran.core.model.PackageItem;
import com.calralix.daran.core.model.Transaction;
import com.calralix.daran.core.model.response.Sequence;
import com.calralix.daran.core.model.response.SurveyQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AdvisorSequenceApi
{
    /**
     * A Sequence object is the request body here; Gson writes its fields as JSON.
     */
    @POST("Sequence/Data/GetCustomerSequenceByDateAndType")
    Call<ApiResponse<List<Sequence>>> getSequencesByDateAndType(@Body Sequence sequence);
    
    @GET("AdvisorSurvey/Data/GetAdvisorSurveyQuestion")
    Call<ApiResponse<List<SurveyQuestion>>> getSurveyQuestions();
    
    @GET("Package/Data/GetPackageList")
    Call<ApiResponse<List<PackageItem>>> getPackageList();
    
    /**
     * POST with no body; the list comes back in result.
     */
    @POST("Sequence/Data/payments")
    Call<ApiResponse<List<Transaction>>> getPayments();
}
