/*
 * Fetches the education chapter list, each entry a Chapter inside ApiResponse.
 */
package app.api;

import com.calralix.daran.core.model.response.Chapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface EducationChapterApi
{
    @GET("Education/Data/GetChapterList")
    Call<ApiResponse<List<Chapter>>> getChapterList();
}
