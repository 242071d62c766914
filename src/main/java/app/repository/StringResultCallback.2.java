package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

/**
 * Publishes the string as received, including null.
 */
public final class StringResultCallback extends app.api.ApiCallback<String> {
    public final q_2<String> result;

    /**
     * The raw q_2 parameter is stored without a type check.
     */
    public StringResultCallback(Context context, q_2 result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.k(null);
    }

    @Override
    public final void onSuccess(String str) {
        this.result.k(str);
    }
}
