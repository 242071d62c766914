package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

/**
 * Passes a Boolean through unchanged; null means failure or no body.
 */
public final class NullableBooleanCallback extends ApiCallback<Boolean> {
    public final q_2<Boolean> result;

    public NullableBooleanCallback(Context context, q_2<Boolean> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.k(null);
    }

    @Override
    public final void onSuccess(Boolean bool) {
        if (bool != null) {
            this.result.k(bool);
        } else {
            this.result.k(null);
        }
    }
}
