/*
 * Adapts Retrofit's Callback to ApiResponse replies. onResponse decides success, picks a message,
 * shows it, then calls the subclass's onSuccess or onFailure, while the transport-level onFailure
 * shows a network error. Replies to canceled calls, or to a callback built with a null context,
 * are dropped without calling either method. A 401 or 403 calls AppUtils.logoutToLogin when
 * BaseService.cache and Auth.getInstance() are both non-null. Error bodies are decoded with the
 * converter of the shared BaseService.retrofit.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.common2.AppUtils;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Auth;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Calls onSuccess or onFailure at most once per response, and shows any message as a toast before
 * doing so.
 */
public abstract class ApiCallback<T> implements Callback<ApiResponse<T>>
{
    /**
     * Used for toasts, string lookup and logout; if it is null, every reply is ignored.
     */
    public final Context context;
    
    public ApiCallback(final Context context) {
        this.context = context;
    }
    
    /**
     * Receives the body's result, which may be null when only a message came back.
     */
    public abstract void onSuccess(final T p0);
    
    public abstract void onFailure();
    
    @Override
    public final void onResponse(final Call<ApiResponse<T>> call, final Response<ApiResponse<T>> response) {
        final Context context = this.context;
        final boolean canceled = call.isCanceled();
        String message = null;
        Boolean valueOf;
        // A null valueOf means this reply is ignored; TRUE or FALSE picks which callback runs.
        if (canceled || context == null) {
            valueOf = null;
        }
        else {
            if (BaseService.cache != null) {
                final int code = response.code();
                // This call runs before any callback and whatever the body holds; the failure path
                // still continues afterwards, so the toast and onFailure follow.
                if ((code == 401 || code == 403) && Auth.getInstance() != null) {
                    AppUtils.logoutToLogin(context);
                }
            }
            if (response.isSuccessful()) {
                final Object body = response.body();
                if (body instanceof ApiResponse) {
                    final ApiResponse apiResponse = (ApiResponse)body;
                    // A successful reply counts as success only if it carries a result or a
                    // message. A body like {"status":0} goes to onFailure.
                    valueOf = (apiResponse.result != null || apiResponse.message != null);
                }
                else {
                    // A body that is not an ApiResponse, including a null body, counts as a
                    // failure.
                    valueOf = Boolean.FALSE;
                }
            }
            else {
                valueOf = Boolean.FALSE;
            }
        }
        if (valueOf == null) {
            return;
        }
        // Only a non-empty message from a successful body is shown; an empty one leaves message
        // null, so no toast appears.
        if (response.isSuccessful()) {
            final Object body = response.body();
            if (body instanceof ApiResponse) {
                final ApiResponse apiResponse = (ApiResponse)body;
                if (!TextUtils.isEmpty((CharSequence)apiResponse.message)) {
                    message = apiResponse.message;
                }
            }
        }
        else {
            // Try the error body as an ApiResponse first, then as plain text, then fall back to the status code.
            final Converter<ResponseBody, ApiResponse> converter = BaseService.retrofit.responseBodyConverter(ApiResponse.class, new Annotation[0]);
            ApiResponse errorResponse;
            try {
                // The converter comes from whichever Retrofit BaseService.retrofit last held, and
                // every service builds its Retrofit with the same Gson converter.
                errorResponse = converter.convert(response.errorBody());
            }
            catch (IOException ex) {
                ex.printStackTrace();
                errorResponse = null;
            }
            catch (Exception ex2) {
                errorResponse = null;
            }
            if (errorResponse != null && !TextUtils.isEmpty((CharSequence)errorResponse.message)) {
                message = errorResponse.message;
            }
            else {
                try {
                    final String errorText = response.errorBody().string();
                    if (!TextUtils.isEmpty(errorText)) {
                        message = errorText;
                    }
                }
                catch (Exception ignored) {
                }
                if (message == null) {
                    // For example, a 503 whose body is empty and not parseable gives "HTTP 503",
                    // which showMessage turns into the server_error string.
                    message = "HTTP " + response.code();
                }
            }
        }
        this.showMessage(message);
        // valueOf is non-null here, so unboxing cannot throw.
        if (valueOf) {
            this.onSuccess(response.body().result);
        }
        else {
            this.onFailure();
        }
    }
    
    @Override
    public final void onFailure(final Call<ApiResponse<T>> call, final Throwable t) {
        t.getMessage();
        Boolean valueOf;
        if (!call.isCanceled() && this.context != null) {
            valueOf = Boolean.TRUE;
        }
        else {
            valueOf = null;
        }
        if (valueOf == null) {
            return;
        }
        // In this method valueOf is only TRUE or null, so reaching this line always shows the
        // network error.
        if (valueOf) {
            this.showMessage(this.context.getString(R.string.network_error));
            this.onFailure();
        }
    }
    
    /**
     * Replaces text starting with "HTTP 5", "HTTP 401" or "HTTP 403" with a localized string, so a
     * server message such as "HTTP 500 failed" is replaced too; any other text is shown as is.
     */
    public final void showMessage(String string) {
        if (string == null) {
            return;
        }
        if (string.startsWith("HTTP 5")) {
            string = this.context.getString(R.string.server_error);
        }
        else if (string.startsWith("HTTP 401") || string.startsWith("HTTP 403")) {
            string = this.context.getString(R.string.access_error);
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, (CharSequence)string, 0).show();
    }
}
