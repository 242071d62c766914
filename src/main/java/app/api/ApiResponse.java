/*
 * Gson envelope of every reply; status starts at -1, so a body without that field keeps -1.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse<T>
{
    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    @SerializedName("result")
    public T result;
    
    public ApiResponse() {
        this.status = -1;
    }
}
