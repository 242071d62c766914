/*
 * Holds the value history of one fund and loads it once. loadFundAssetValues requests the values
 * for fundAsset.fundId and forwards the result to DispatchObserver(17). filterValuesFrom cuts the
 * stored assetValues down to a date range. The LiveData fields carry the loading state and display
 * texts to the screen.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.ApiService;
import app.common2.PersianDate;
import app.main.DispatchObserver;
import app.repository.AssetValuesCallback;
import app.repository.FundApi;

import com.calralix.daran.core.model.AssetValue;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.UserFundInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FundAssetViewModel extends AndroidViewModel {
    public List<AssetValue> assetValues;
    public int selectedIndex;
    public FundAsset fundAsset;
    public UserFundInfo userFundInfo;
    public MutableLiveData<Integer> loadingState = new MutableLiveData<>();
    public MutableLiveData<List<AssetValue>> assetValuesLiveData = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<Integer> valueCount = new MutableLiveData<>();
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    public MutableLiveData<String> description = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();

    public FundAssetViewModel(Application application) {
        super(application);
    }

    /**
     * Keeps values dated on or after the given date by comparing toLongKey numbers, so a value on
     * the boundary day is kept. Values with a null date are dropped. assetValues must already be
     * set.
     */
    public final List<AssetValue> filterValuesFrom(PersianDate persianDate) {
        ArrayList arrayList = new ArrayList();
        for (AssetValue assetValue : this.assetValues) {
            PersianDate valueDate = assetValue.persianDate;
            if (valueDate != null && valueDate.toLongKey() >= persianDate.toLongKey()) {
                arrayList.add(assetValue);
            }
        }
        return arrayList;
    }

    public final void loadFundAssetValues() {
        // State 0 means a request is in flight; returning here prevents a second parallel request.
        if (this.loadingState.getValue() != null && this.loadingState.getValue().intValue() == 0) {
            return;
        }
        // Once values have been delivered, no further request is made.
        if (this.assetValuesLiveData.getValue() != null) {
            return;
        }
        // Marks loading before the request so a call made meanwhile hits the check above.
        this.loadingState.setValue(0);
        FundApi fundApi = FundApi.getInstance(getApplication());
        // fundAsset must be set beforehand, or this line throws.
        String fundId = this.fundAsset.fundId;
        Objects.requireNonNull(fundApi);
        MutableLiveData liveData = new MutableLiveData();
        ((ApiService) ApiClient.getInstance().service).getAssetValues(fundId).enqueue(new AssetValuesCallback(fundApi, fundApi.context, liveData));
        // The result arrives asynchronously through AssetValuesCallback into liveData, and
        // observeForever keeps forwarding it regardless of any lifecycle.
        liveData.observeForever(new DispatchObserver(this, 17));
    }
}
