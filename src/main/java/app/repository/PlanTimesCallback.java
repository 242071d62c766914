package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import com.calralix.daran.core.model.PlanTime;

import java.util.List;

/**
 * Forwards the calculation times unchanged; an empty body goes through a_2.b and a failure posts
 * null.
 */
public final class PlanTimesCallback extends ApiCallback {
    public final q_2<List<PlanTime>> result;

    @Override
    public final void onSuccess(Object response) {
        List<PlanTime> times = (List<PlanTime>) response;
        if(times!=null)
            result.k(times);
        else
            a_2.b(result);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The result LiveData is owned by the caller of getPlanTimes.
     */
    public PlanTimesCallback(Context context, q_2<List<PlanTime>> result) {
        super(context);
        this.result = result;
    }
}
