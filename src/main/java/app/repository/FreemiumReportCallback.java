package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;
import com.calralix.daran.core.model.FreemiumReportInfo;

/**
 * Publishes the freemium report into result.
 */
public final class FreemiumReportCallback extends ApiCallback<FreemiumReportInfo> {
    public final q_2<FreemiumReportInfo> result;

    public FreemiumReportCallback(Context context, q_2<FreemiumReportInfo> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.k(null);
    }

    @Override
    public final void onSuccess(FreemiumReportInfo freemiumReportInfo) {
        if (freemiumReportInfo != null) {
            this.result.k(freemiumReportInfo);
        } else {
            this.result.k(null);
        }
    }
}
