/*
 * Fills in the risk name of every PlanTarget in a list response through
 * PlanTargetRepository.applyRiskNames, then posts the list; a null body posts an empty list and a
 * failure posts null.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.PlanTarget;

import java.util.ArrayList;
import java.util.List;

public final class RiskNamesCallback extends ApiCallback {
    public final MutableLiveData<List<PlanTarget>> result;
    public final PlanTargetRepository repository;

    @Override
    public final void onSuccess(Object response) {
        List<PlanTarget> targets = (List<PlanTarget>) response;
        if(targets!=null) {
            // Needs a non-null repository to reach its resources; a riskValue out of range throws
            // here, before anything is posted.
            PlanTargetRepository.applyRiskNames(this.repository, targets);
            result.postValue(targets);
        }
        else
            result.postValue(new ArrayList<>());
    }

    public RiskNamesCallback(PlanTargetRepository repository, Context context, MutableLiveData<List<PlanTarget>> result) {
        super(context);
        this.repository = repository;
        this.result = result;
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }
}
