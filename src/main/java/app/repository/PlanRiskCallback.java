/*
 * Receives a PlanRisk response and fills in its display name from the string array resource
 * R.array.risk_values before posting it. A failed call posts null, while a null body posts an
 * empty PlanRisk. Observers therefore get null only when the request itself failed.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.PlanRisk;

public final class PlanRiskCallback extends ApiCallback<PlanRisk> {
    public final PlanRepository repository;
    public final MutableLiveData<PlanRisk> result;

    public PlanRiskCallback(PlanRepository repository, Context context, MutableLiveData<PlanRisk> result) {
        super(context);
        this.repository = repository;
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.postValue(null);
    }

    @Override
    public final void onSuccess(PlanRisk planRisk) {
        if (planRisk != null) {
            // riskValue is one-based: a riskValue of 3 reads index 2 of the array. A riskValue of
            // 0, or one larger than the array length, throws ArrayIndexOutOfBoundsException.
            planRisk.riskName = this.repository.app.getResources().getStringArray(R.array.risk_values)[planRisk.riskValue - 1];
            this.result.postValue(planRisk);
            return;
        }
        this.result.postValue(new PlanRisk());
    }
}
