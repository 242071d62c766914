package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import java.util.List;

/**
 * Forwards a list response unchanged; an empty body goes through a_2.b, and a failure posts null.
 */
public final class ListCallback<DataType> extends ApiCallback {
    public final q_2<List<DataType>> result;

    @Override
    public final void onSuccess(Object response) {
        List<DataType> items = (List<DataType>) response;
        if(items!=null)
            result.k(items);
        else
            a_2.b(result);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The caller owns the result LiveData.
     */
    public ListCallback(Context context, q_2<List<DataType>> result) {
        super(context);
        this.result = result;
    }
}
