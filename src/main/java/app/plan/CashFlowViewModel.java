package app.plan;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiClient;
import app.api.ApiService;
import app.chapter.SwitchObserver;
import app.repository.CashFlowCallback;
import app.repository.FundApi;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.Property;
import com.calralix.daran.core.model.UserFundInfo;

/**
 * Holds the text and state for CashFlowFragment.
 */
public final class CashFlowViewModel extends a_2
{
    public q_2<Integer> step = new q_2<>();
    public FundAsset fund;
    public UserFundInfo fundInfo;
    public Property property;

    public q_2<String> headerText = new q_2<>();
    public q_2<String> amountText = new q_2<>();
    public q_2<String> dateText = new q_2<>();
    public q_2<String> statusText = new q_2<>();
    public q_2<String> balanceText = new q_2<>();
    public q_2<String> feeText = new q_2<>();
    public q_2<Boolean> canRevoke = new q_2<>();
    public q_2<String> actionText = new q_2<>();

    public CashFlowViewModel(Application application)
    {
        super(application);
    }

    public final void loadFundInfo()
    {
        // Step 0 is set before the request, so the view shows its loading state while the request
        // runs.
        step.k(0);
        FundApi fundApi = FundApi.getInstance(c);
        String fundId = fund.fundId;
        q_2 result = new q_2<>();
        ((ApiService) ApiClient.getInstance().service).getCashFlow(fundId).enqueue(new CashFlowCallback(fundApi.context, result));
        // SwitchObserver type 14 handles the result, which returns through the result LiveData,
        // not through a return value.
        result.g(new SwitchObserver(this, 14));
    }
}
