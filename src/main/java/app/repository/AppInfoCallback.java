/*
 * Receives the about-us AppInfo requested by AppInfoRepository.getAppInfo and posts it into the
 * caller's LiveData; a null body and a failed call both post null, so observers cannot tell them
 * apart.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.AppInfo;

public final class AppInfoCallback extends ApiCallback {
    public final MutableLiveData<AppInfo> result;

    @Override
    public final void onSuccess(Object response) {
        AppInfo info = (AppInfo) response;
        if(info!=null)
            result.postValue(info);
        else
            result.postValue(null);
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public AppInfoCallback(Context context, MutableLiveData<AppInfo> result) {
        super(context);
        this.result = result;
    }
}
