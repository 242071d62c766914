/*
 * Adds a Persian date to each fetched AssetValue by parsing its date field with a timestamp
 * pattern, then posts the same list. An empty body posts an empty list and a failure posts null.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;
import app.common2.PersianDate;

import com.calralix.daran.core.model.AssetValue;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AssetValuesCallback extends ApiCallback {
    public final MutableLiveData<List<AssetValue>> result;
    public final FundApi repository;

    @Override
    public final void onSuccess(Object response) {
        List<AssetValue> values = (List<AssetValue>) response;
        if(values!=null) {
            // Throws NullPointerException before any value is posted if the callback was built
            // without a repository.
            Objects.requireNonNull(repository);
            // dates that cannot be parsed are left without a Persian date
            for (AssetValue value : values) {
                try {
                    value.persianDate = new PersianDate(value.date, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } catch (ParseException e) {
                    value.persianDate = null;
                }
            }
            result.postValue(values);
        }
        else
            result.postValue(new ArrayList<>());
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public AssetValuesCallback(FundApi repository, Context context, MutableLiveData<List<AssetValue>> result) {
        super(context);
        this.repository = repository;
        this.result = result;
    }
}
