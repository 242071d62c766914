/*
 * Risk-assessment endpoints: fetching gamification and contribution questions, calculating risk,
 * reading a risk profile, deactivating an equation and listing style-support plans, each wrapped
 * in ApiResponse.
 */
package app.api;

import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.PlanRisk;
import com.calralix.daran.core.model.RiskCalculationInfo;
import com.calralix.daran.core.model.RiskGamificationInfo;
import com.calralix.daran.core.model.RiskQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RiskApi
{
    /**
     * DELETE with the equation id as a query parameter, while getRiskProfile puts the same kind of
     * id in the path.
     */
    @DELETE("v1/risk-assessment/deactivations")
    Call<ApiResponse<Boolean>> deactivateRiskEquation(@Query("userRiskEquationId") String userRiskEquationId);
    
    @POST("v1/risk-assessment/calculations")
    Call<ApiResponse<String>> calculateRisk(@Body RiskCalculationInfo riskInfo);
    
    @POST("v1/risk-assessment/data/gamification-question/lists")
    Call<ApiResponse<List<RiskQuestion>>> getGamificationQuestions(@Body RiskGamificationInfo gamificationInfo);
    
    /**
     * Uses the v1.1 path prefix while the other calls use v1, on the same base URL.
     */
    @GET("v1.1/plan-types/data/style-support-plans")
    Call<ApiResponse<List<Plan>>> getStyleSupportPlans();
    
    /**
     * Retrofit inserts planTypeId into the path and URL-encodes it.
     */
    @GET("v1/risk-assessment/data/contribution-questions/{planTypeId}")
    Call<ApiResponse<List<RiskQuestion>>> getContributionQuestions(@Path("planTypeId") String planTypeId);
    
    @GET("v1/risk-assessment/data/risk-profiles/{userRiskEquationId}")
    Call<ApiResponse<PlanRisk>> getRiskProfile(@Path("userRiskEquationId") String userRiskEquationId);
}
