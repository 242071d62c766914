package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import java.util.List;

/**
 * Posts a list response unchanged; an empty body goes through a_2.b, while a failed call posts
 * null.
 */
public final class ListOnlyCallback<DataType> extends ApiCallback {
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
     * The result LiveData is supplied by the caller.
     */
    public ListOnlyCallback(Context context, q_2<List<DataType>> result) {
        super(context);
        this.result = result;
    }
}
