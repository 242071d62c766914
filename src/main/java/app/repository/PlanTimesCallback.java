/*
 * Publishes the calculation times requested by PlanTargetRepository.getPlanTimes into the caller's
 * LiveData.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.PlanTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards the calculation times unchanged; an empty body posts an empty list and a failure posts
 * null.
 */
public final class PlanTimesCallback extends ApiCallback {
    public final MutableLiveData<List<PlanTime>> result;

    @Override
    public final void onSuccess(Object response) {
        List<PlanTime> times = (List<PlanTime>) response;
        if(times!=null)
            result.postValue(times);
        else
            result.postValue(new ArrayList<>());
    }

    /**
     * Null is kept for failures only, since a null body is already turned into an empty list, so
     * observers can tell an error from having no times.
     */
    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public PlanTimesCallback(Context context, MutableLiveData<List<PlanTime>> result) {
        super(context);
        this.result = result;
    }
}
