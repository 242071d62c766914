/*
 * Single call fetching the app configuration; applicationType goes as an int query parameter.
 */
package app.api;

import com.calralix.daran.core.model.AppConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigurationApi
{
    @GET("v1/configuration/lists")
    Call<ApiResponse<AppConfig>> getAppConfig(@Query("applicationType") int type);
}
