/*
 * Retrofit endpoints for asset allocation and freemium reports: current and all plans, fund
 * returns and charts, prediction graphs, top funds, freemium reports and calculation times, each
 * wrapped in ApiResponse and served on the roboadvisory base URL.
 */
package app.api;

import com.calralix.daran.core.model.FreemiumReportInfo;
import com.calralix.daran.core.model.FundRank;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.PlanTime;
import com.calralix.daran.core.model.Prediction;
import com.calralix.daran.core.model.TopFund;
import com.calralix.daran.core.model.request.AssetAllocationInfo;
import com.calralix.daran.core.model.request.FundChartInfo;
import com.calralix.daran.core.model.request.TopFundInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AssetAllocationApi
{
    /**
     * Posts AssetAllocationInfo as a JSON body and gets a single PlanTarget back, while
     * getAllPlans returns a list.
     */
    @POST("v1/asset-allocation/data/current-plan")
    Call<ApiResponse<PlanTarget>> getCurrentPlan(@Body AssetAllocationInfo assetInfo);
    
    /**
     * fundId goes as the fundRankedId query parameter; getFundCharts returns the same FundRank
     * type from a JSON body.
     */
    @GET("v1/asset-allocation/data/fund-Infos/fund-returns")
    Call<ApiResponse<FundRank>> getFundReturns(@Query("fundRankedId") String fundId);
    
    @POST("v1/asset-allocation/data/fund-infos/charts")
    Call<ApiResponse<FundRank>> getFundCharts(@Body FundChartInfo chartInfo);
    
    @GET("v1/asset-allocation/data/prediction-graphs")
    Call<ApiResponse<Prediction>> getPredictionGraphs(@Query("riskProfileId") String profileId);
    
    @POST("v1/asset-allocation/data/top-funds")
    Call<ApiResponse<TopFund>> getTopFunds(@Body TopFundInfo topFundInfo);
    
    /**
     * The path is under v1/freemium rather than asset-allocation, but the call uses this service's
     * base URL.
     */
    @GET("v1/freemium/data/freemium-reports")
    Call<ApiResponse<FreemiumReportInfo>> getFreemiumReports();
    
    @GET("v1/asset-allocation/data/calculation-times")
    Call<ApiResponse<List<PlanTime>>> getCalculationTimes();
    
    @GET("v1/asset-allocation/data/all-plans")
    Call<ApiResponse<List<PlanTarget>>> getAllPlans();
}
