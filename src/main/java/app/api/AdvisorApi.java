/*
 * Retrofit endpoints for adviser companies and their appointment times, served through
 * AdvisorService.
 */
package app.api;

import com.calralix.daran.core.model.AdviserCompany;
import com.calralix.daran.core.model.AppointmentTime;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdvisorApi
{
    @GET("Advisor/Data/GetCompanyList")
    Call<ApiResponse<List<AdviserCompany>>> getCompanyList();
    
    /**
     * companyId is sent as a query parameter; Retrofit leaves out a query parameter whose value is
     * null.
     */
    @GET("Advisor/Data/GetScheduleListByCompanyId")
    Call<ApiResponse<List<AppointmentTime>>> getScheduleByCompanyId(@Query("companyId") String companyId);
}
