package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

/**
 * Gives FALSE for a null or false body and null only for a failure.
 */
public final class StrictBooleanCallback extends ApiCallback<Boolean> {
    public final q_2<Boolean> result;

    public StrictBooleanCallback(Context context, q_2<Boolean> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.k(null);
    }

    @Override
    public final void onSuccess(Boolean bool) {
        if (bool == null || !bool.booleanValue()) {
            this.result.k(Boolean.FALSE);
        } else {
            this.result.k(Boolean.TRUE);
        }
    }
}
