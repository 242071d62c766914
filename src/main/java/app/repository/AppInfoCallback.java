package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import com.calralix.daran.core.model.AppInfo;

/**
 * Delivers the about-us response to the LiveData; observers see null both for a failed call and
 * for an empty body.
 */
public final class AppInfoCallback extends ApiCallback {
    public final q_2<AppInfo> result;

    @Override
    public final void onSuccess(Object response) {
        AppInfo info = (AppInfo) response;
        if(info!=null)
            result.k(info);
        else
            result.k(null);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The LiveData is owned by the caller and is written only by this callback.
     */
    public AppInfoCallback(Context context, q_2<AppInfo> result) {
        super(context);
        this.result = result;
    }
}
