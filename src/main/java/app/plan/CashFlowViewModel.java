/*
 * Holds the cash-flow screen state: the fragment sets fund, fundInfo and property, and the
 * LiveData text fields feed the bound layout. loadFundInfo sets step to 0, requests the cash flow
 * for fund.fundId and hands the result LiveData to a SwitchObserver built from this model.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.ApiService;
import app.chapter.SwitchObserver;
import app.repository.CashFlowCallback;
import app.repository.FundApi;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.Property;
import com.calralix.daran.core.model.UserFundInfo;

public final class CashFlowViewModel extends AndroidViewModel
{
    public MutableLiveData<Integer> step = new MutableLiveData<>();
    public FundAsset fund;
    public UserFundInfo fundInfo;
    public Property property;

    public MutableLiveData<String> headerText = new MutableLiveData<>();
    public MutableLiveData<String> amountText = new MutableLiveData<>();
    public MutableLiveData<String> dateText = new MutableLiveData<>();
    public MutableLiveData<String> statusText = new MutableLiveData<>();
    public MutableLiveData<String> balanceText = new MutableLiveData<>();
    public MutableLiveData<String> feeText = new MutableLiveData<>();
    public MutableLiveData<Boolean> canRevoke = new MutableLiveData<>();
    public MutableLiveData<String> actionText = new MutableLiveData<>();

    public CashFlowViewModel(Application application)
    {
        super(application);
    }

    public final void loadFundInfo()
    {
        // Requires fund to be set first, since its fundId keys the request.
        step.setValue(0);
        FundApi fundApi = FundApi.getInstance(getApplication());
        String fundId = fund.fundId;
        MutableLiveData result = new MutableLiveData<>();
        ((ApiService) ApiClient.getInstance().service).getCashFlow(fundId).enqueue(new CashFlowCallback(fundApi.context, result));
        // CashFlowCallback fills result when the response arrives; observeForever keeps this
        // observer active regardless of any lifecycle.
        result.observeForever(new SwitchObserver(this, 14));
    }
}
