/*
 * Receives the response of a call that loads an AppConfig and posts it into the LiveData given by
 * the caller. Both a failed call and a null body post null, so observers see null for any load
 * that did not yield a config.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;
import com.calralix.daran.core.model.AppConfig;

public final class AppConfigCallback extends ApiCallback<AppConfig> {
    public final MutableLiveData<AppConfig> result;

    public AppConfigCallback(Context context, MutableLiveData<AppConfig> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.postValue(null);
    }

    @Override
    public final void onSuccess(AppConfig appConfig) {
        if (appConfig != null) {
            this.result.postValue(appConfig);
        } else {
            this.result.postValue(null);
        }
    }
}
