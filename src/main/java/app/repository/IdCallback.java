package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;
import com.calralix.daran.core.model.ID;

/**
 * Publishes the ID, or null on failure or an empty body.
 */
public final class IdCallback extends ApiCallback<ID> {
    public final q_2<ID> result;

    public IdCallback(Context context, q_2<ID> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.k(null);
    }

    @Override
    public final void onSuccess(ID id) {
        if (id != null) {
            this.result.k(id);
        } else {
            this.result.k(null);
        }
    }
}
