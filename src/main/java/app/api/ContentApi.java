/*
 * Fetches one CMS content item by id, sent as the contentId query parameter.
 */
package app.api;

import com.calralix.daran.core.model.response.Content;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ContentApi
{
    @GET("Cms/Data/GetContentById")
    Call<ApiResponse<Content>> getContentById(@Query("contentId") String contentId);
}
