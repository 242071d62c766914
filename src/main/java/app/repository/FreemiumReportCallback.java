/*
 * Receives a FreemiumReportInfo response and posts it unchanged on the LiveData given to the
 * constructor. A failed call and a null body both post null. Observers therefore cannot tell a
 * network failure from an empty response, and must handle null in either case.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;
import com.calralix.daran.core.model.FreemiumReportInfo;

public final class FreemiumReportCallback extends ApiCallback<FreemiumReportInfo> {
    public final MutableLiveData<FreemiumReportInfo> result;

    public FreemiumReportCallback(Context context, MutableLiveData<FreemiumReportInfo> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.postValue(null);
    }

    @Override
    public final void onSuccess(FreemiumReportInfo freemiumReportInfo) {
        if (freemiumReportInfo != null) {
            this.result.postValue(freemiumReportInfo);
        } else {
            this.result.postValue(null);
        }
    }
}
