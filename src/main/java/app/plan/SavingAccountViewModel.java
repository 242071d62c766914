package app.plan;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.q_2;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundRank;
import com.calralix.daran.core.model.UserInfo;

import app.repository.PlanTargetRepository;
import app.chapter.ActionObserver;
import app.common2.SingleEventLiveData;

/**
 * State for SavingAccountFragment; userInfoLive and activatedLive deliver one-time events.
 */
public final class SavingAccountViewModel
        extends a_2 {
    public UserInfo userInfo;
    public q_2<String> title;
    public FundAsset fundAsset;
    public int colorRes;
    public SingleEventLiveData<UserInfo> userInfoLive;
    public q_2<Integer> progress;
    public q_2<Boolean> isLoaded, isActivated;
    public SingleEventLiveData<Boolean> activatedLive;
    public q_2<FundRank> fundRank;

    public SavingAccountViewModel(Application application) {
        super(application);
        userInfoLive = new SingleEventLiveData<>();
        activatedLive = new SingleEventLiveData<>();
        progress = new q_2<>();
        isLoaded = new q_2<>();
        isActivated = new q_2<>();
        title = new q_2<>();
        fundRank = new q_2<>();
    }

    public final void loadAccount() {
        // Returns early only when both fund and rank exist; with a null fundAsset the request
        // below throws on fundId.
        if (fundAsset != null && fundRank.d() != null) return;

        // Marks loading before the request; the observer is responsible for the next value.
        progress.k(0);

        PlanTargetRepository repository = PlanTargetRepository.getInstance(c);
        repository.getFundRank(fundAsset.fundId)
                .g(new ActionObserver(this, 18));
    }
}
