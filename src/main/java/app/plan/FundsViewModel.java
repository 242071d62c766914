/*
 * Holds the funds screen's allocation id, risk profile id and asset type, and exposes the fund
 * list and title as LiveData for data binding. It does no loading itself.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class FundsViewModel extends AndroidViewModel {

    public String assetAllocationId;
    public String riskProfileId;

    public int assetType;

    public MutableLiveData<List<StepInfo>> funds = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();

    public FundsViewModel(Application application) {
        super(application);
    }
}
