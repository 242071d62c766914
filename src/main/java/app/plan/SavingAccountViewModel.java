/*
 * Holds a saving-account screen's state and loads the fund rank for its fundAsset through
 * PlanTargetRepository. It sets progress to 0 at the start and hands the result to an observer
 * built from this view model.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundRank;
import com.calralix.daran.core.model.UserInfo;

import app.repository.PlanTargetRepository;
import app.chapter.ActionObserver;
import app.common2.SingleEventLiveData;

public final class SavingAccountViewModel
        extends AndroidViewModel {
    public UserInfo userInfo;
    public MutableLiveData<String> title;
    public FundAsset fundAsset;
    public int colorRes;
    public SingleEventLiveData<UserInfo> userInfoLive;
    public MutableLiveData<Integer> progress;
    public MutableLiveData<Boolean> isLoaded, isActivated;
    public SingleEventLiveData<Boolean> activatedLive;
    public MutableLiveData<FundRank> fundRank;

    public SavingAccountViewModel(Application application) {
        super(application);
        userInfoLive = new SingleEventLiveData<>();
        activatedLive = new SingleEventLiveData<>();
        progress = new MutableLiveData<>();
        isLoaded = new MutableLiveData<>();
        isActivated = new MutableLiveData<>();
        title = new MutableLiveData<>();
        fundRank = new MutableLiveData<>();
    }

    public final void loadAccount() {
        // Loading is skipped only when a fund is set and a rank is already stored; in every other
        // case the request is made again.
        if (fundAsset != null && fundRank.getValue() != null) return;

        progress.setValue(0);

        PlanTargetRepository repository = PlanTargetRepository.getInstance(getApplication());
        // observeForever takes no owner, so this observer stays registered until something removes
        // it.
        repository.getFundRank(fundAsset.fundId)
                .observeForever(new ActionObserver(this, 18));
    }
}
