package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import com.calralix.daran.core.model.PlanTarget;

import java.util.List;

/**
 * Fills in risk names for every target before posting; one out-of-range riskValue throws and
 * nothing is posted.
 */
public final class RiskNamesCallback extends ApiCallback {
    public final q_2<List<PlanTarget>> result;
    public final PlanTargetRepository repository;

    @Override
    public final void onSuccess(Object response) {
        List<PlanTarget> targets = (List<PlanTarget>) response;
        if(targets!=null) {
            PlanTargetRepository.applyRiskNames(this.repository, targets);
            result.k(targets);
        }
        else
            a_2.b(result);
    }

    /**
     * The repository supplies the resources used to look up risk names.
     */
    public RiskNamesCallback(PlanTargetRepository repository, Context context, q_2<List<PlanTarget>> result) {
        super(context);
        this.repository = repository;
        this.result = result;
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }
}
