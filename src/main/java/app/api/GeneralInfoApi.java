/*
 * Endpoints for general app information (about text, FAQs, contact entries and active campaigns),
 * served on the generics base URL by GeneralInfoService.
 */
package app.api;

import com.calralix.daran.core.model.AppInfo;
import com.calralix.daran.core.model.CampaignInfo;
import com.calralix.daran.core.model.ContactInfo;
import com.calralix.daran.core.model.FAQ;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GeneralInfoApi
{
    /**
     * Three of these calls take the API version from the caller as an X-Api-Version header;
     * getFaqs sends none.
     */
    @GET("GeneralInfo/GetAboutUs")
    Call<ApiResponse<AppInfo>> getAboutUs(@Header("X-Api-Version") String apiVersion);
    
    @GET("GeneralInfo/GetAllFaq")
    Call<ApiResponse<List<FAQ>>> getFaqs();
    
    @GET("GeneralInfo/contact-us/all")
    Call<ApiResponse<List<ContactInfo>>> getContactUs(@Header("X-Api-Version") String apiVersion);
    
    @GET("GeneralInfo/campaigns/active")
    Call<ApiResponse<List<CampaignInfo>>> getActiveCampaigns(@Header("X-Api-Version") String apiVersion);
}
