/*
 * Builds the plan screen's item list from several asynchronous loads: campaigns, account info,
 * account state, plans and plan targets. Each load queues a request and feeds its result to an
 * observer object built from this model; StateObserver, for example, stores the account and marks
 * slot 0 of accountChecks. Once every slot of a check array is set, updateAccountItem or
 * updatePlanItems edits items in place and reports the position through an index event field.
 * Observers on repository LiveData are tracked so reloads replace them and onCleared removes them.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.AssetAllocationApi;
import app.api.AssetAllocationService;
import app.api.GeneralInfoApi;
import app.api.GeneralInfoService;
import app.api.RiskApi;
import app.api.RiskAssessmentService;
import app.chapter.EducationObserver;
import app.common2.SingleEventLiveData;
import app.main.DispatchObserver;
import app.repository.AccountInfoCallback;
import app.repository.AppInfoRepository;
import app.repository.FundApi;
import app.repository.ListOnlyCallback;
import app.repository.PlanIconCallback;
import app.repository.PlanRepository;
import app.repository.PlanTargetRepository;
import app.repository.RiskNamesCallback;

import com.calralix.daran.core.model.AccountInfo;
import com.calralix.daran.core.model.CampaignInfo;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.Property;

import java.util.ArrayList;
import java.util.List;

public final class PlanListViewModel extends AndroidViewModel
{

    public FundAsset fund;
    public Property property;
    public AccountInfo account = null;
    public List<CampaignInfo> campaigns;
    public List<Plan> plans;
    public List<PlanTarget> planTargets;
    public long requestTime;
    /**
     * null while campaigns load, then true or false depending on whether a campaign list arrived.
     */
    public Boolean isLoaded = null;

    /**
     * Each slot is null until its source reports, then true or false; see aggregate.
     */
    public Boolean[] accountChecks;
    public Boolean[] planChecks;

    /**
     * Observers attached to repository LiveData; kept so loadAccount, loadPlans and onCleared can
     * detach them.
     */
    private LiveData accountStateData;
    private EducationObserver accountStateObserver;
    private LiveData plansLiveData;
    private DispatchObserver plansObserver;

    public MutableLiveData<Integer> stepState = new MutableLiveData<>();
    public MutableLiveData<List<ListItem>> items = new MutableLiveData<>();
    public SingleEventLiveData<Integer> changedIndex = new SingleEventLiveData<>();
    public SingleEventLiveData<Integer> addedIndex = new SingleEventLiveData<>();
    public SingleEventLiveData<Integer> updatedIndex = new SingleEventLiveData<>();
    public SingleEventLiveData<Integer> insertedIndex = new SingleEventLiveData<>();
    public SingleEventLiveData<Integer> removedIndex = new SingleEventLiveData<>();

    public PlanListViewModel(Application application)
    {
        super(application);
    }

    @Override
    protected void onCleared()
    {
        if (accountStateData != null && accountStateObserver != null)
        {
            accountStateData.removeObserver(accountStateObserver);
        }
        if (plansLiveData != null && plansObserver != null)
        {
            plansLiveData.removeObserver(plansObserver);
        }
        super.onCleared();
    }

    /**
     * Waits until all account checks are set. index is the first type-1 entry. A fund-type entry
     * right after it is removed when all checks passed; otherwise its index becomes -1 and the
     * method stops. After a removal, or when no such entry followed, the type-2 entry is inserted
     * at index + 1 if missing, else reported as updated. Example: [A(type 1), S] with all checks
     * true removes S at 1, then inserts the account entry at 1.
     */
    public final void updateAccountItem()
    {
        Boolean isAllChecked = aggregate(accountChecks);
        if (isAllChecked != null)
        {
            final List<ListItem> lastItems = items.getValue();
            if (lastItems != null)
            {
                int newStatus = isAllChecked ? 1 : -1;
                int index = indexOfType(1);
                if (hasChildAfter(index))
                {
                    if (newStatus == 1)
                    {
                        lastItems.remove(index + 1);
                        removedIndex.setValue(index + 1);
                    }
                    else
                    {
                        lastItems.get(index + 1).index = newStatus;
                        updatedIndex.setValue(index + 1);
                        return;
                    }
                }
                int fundIndex = indexOfType(2);
                if (fundIndex == -1)
                {
                    ListItem item = new ListItem(account, fund, property);
                    lastItems.add(index + 1, item);
                    insertedIndex.setValue(index + 1);
                }
                else
                {
                    updatedIndex.setValue(fundIndex);
                }
            }
        }
    }

    /**
     * Waits until both plan checks are set; when all passed, requestTime records the current time.
     */
    public final void updatePlanItems()
    {
        Boolean isAllChecked = aggregate(planChecks);
        if (isAllChecked == null)
        {
            return;
        }

        if (isAllChecked)
        {
            requestTime = System.currentTimeMillis();
        }

        isAllChecked = aggregate(planChecks);
        if (isAllChecked != null)
        {
            final List<ListItem> lastItems = items.getValue();
            if (lastItems != null)
            {
                int index = indexOfType(4);
                if (hasChildAfter(index))
                {
                    // The fund-type entry after the type-4 entry gets 1 when all passed and plans
                    // is non-empty, 2 when all passed with no plans, and -1 otherwise. Status 1
                    // removes it and continues; the others update it in place and stop.
                    int newStatus = isAllChecked ? !plans.isEmpty() ? 1 : 2 : -1;
                    if (newStatus == 1)
                    {
                        lastItems.remove(index + 1);
                        removedIndex.setValue(index + 1);
                    }
                    else
                    {
                        lastItems.get(index + 1).index = newStatus;
                        updatedIndex.setValue(index + 1);
                        return;
                    }
                }
                // Without type-5 entries, the built plan entries are appended to the end with
                // addAll and addedIndex reports index + 1. With them, targets are reattached
                // across the current list and addedIndex reports the first type-5 position.
                int planIndex = indexOfType(5);
                if (planIndex == -1)
                {
                    planIndex = index + 1;
                    lastItems.addAll(buildPlanItems());
                }
                else
                {
                    applyTargets(items.getValue());
                }
                addedIndex.setValue(planIndex);
            }
        }
    }

    // null while any check is pending, otherwise true only if all checks passed
    public final Boolean aggregate(Boolean[] booleans)
    {
        if (booleans == null)
        {
            return null;
        }
        // The first non-true slot decides: [true, null] gives null, [false, null] gives false,
        // [null, false] gives null; an empty array gives true.
        for (Boolean b : booleans)
        {
            if (b == null)
            {
                return null;
            }
            else if (!b)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * One entry per plan in list order, with targets attached; plans must be non-null here.
     */
    public final List<ListItem> buildPlanItems()
    {
        List<ListItem> result = new ArrayList<>();
        for (Plan plan : plans)
        {
            ListItem item = new ListItem(plan);
            result.add(item);
        }
        applyTargets(result);
        return result;
    }

    /**
     * Position of the first entry with the given type, or -1 when none matches or items holds no
     * list.
     */
    public final int indexOfType(int type)
    {
        int r = -1;
        if (items.getValue() != null)
        {
            int index = 0;
            for (ListItem item : items.getValue())
            {
                if (item.type == type)
                {
                    r = index;
                    break;
                }
                index++;
            }
        }
        return r;
    }

    /**
     * True only when index is valid, a next entry exists and that entry reports isFundType().
     */
    public final boolean hasChildAfter(int index)
    {
        return index != -1 && items.getValue() != null && index + 1 <= items.getValue().size() - 1 && items.getValue().get(index + 1).isFundType();
    }

    /**
     * Sets stepState to 1 and isLoaded back to pending. Requests the active campaigns, which go to
     * the StateObserver campaign branch, then starts the account and plan loads.
     */
    public final void loadAll()
    {
        stepState.setValue(1);
        isLoaded = null;
        AppInfoRepository appRepository = AppInfoRepository.getInstance(getApplication());
        MutableLiveData result = new MutableLiveData<>();
        ((GeneralInfoApi) GeneralInfoService.getInstance().service).getActiveCampaigns("1.0").enqueue(new ListOnlyCallback(appRepository.application, result));
        result.observeForever(new StateObserver(this, 1));
        loadAccount();
        loadPlans();
    }

    public final void loadAccount()
    {
        // Three null slots keep updateAccountItem waiting until each has been written;
        // StateObserver type 0 writes slot 0.
        accountChecks = new Boolean[3];
        FundApi fundApi = FundApi.getInstance(getApplication());
        MutableLiveData result = new MutableLiveData<>();
        ((ApiService) ApiClient.getInstance().service).getAccountInfo().enqueue(new AccountInfoCallback(fundApi.context, result));
        result.observeForever(new StateObserver(this, 0));
        // The previous account-state observer is detached before the new one is attached, so
        // repeated loads leave one observer on the FundApi LiveData.
        if (accountStateData != null && accountStateObserver != null)
        {
            accountStateData.removeObserver(accountStateObserver);
        }
        accountStateData = FundApi.getInstance(getApplication()).getAccountState();
        accountStateObserver = new EducationObserver(this, 7);
        accountStateData.observeForever(accountStateObserver);
    }

    public final void loadPlans()
    {
        // Two null slots keep updatePlanItems waiting until both are written.
        planChecks = new Boolean[2];
        PlanRepository planRepository = PlanRepository.getInstance(getApplication());
        LiveData plansData;
        // Every branch observes the same repository LiveData, and only the last starts a fetch. It
        // sets refreshing first, so a second call during that fetch reuses the pending data
        // instead of queuing another request.
        if (planRepository.refreshing)
        {
            plansData = planRepository.plans;
        }
        else if (planRepository.plans.getValue() != null)
        {
            plansData = planRepository.plans;
        }
        else
        {
            // no cached plans and no request running yet
            planRepository.refreshing = true;
            ((RiskApi) RiskAssessmentService.getInstance().service).getStyleSupportPlans().enqueue(new PlanIconCallback(planRepository, planRepository.app));
            plansData = planRepository.plans;
        }
        if (plansLiveData != null && plansObserver != null)
        {
            plansLiveData.removeObserver(plansObserver);
        }
        plansLiveData = plansData;
        plansObserver = new DispatchObserver(this, 11);
        plansData.observeForever(plansObserver);

        PlanTargetRepository planTargetRepository = PlanTargetRepository.getInstance(getApplication());
        MutableLiveData result = new MutableLiveData<>();
        ((AssetAllocationApi) AssetAllocationService.getInstance().service).getAllPlans().enqueue(new RiskNamesCallback(planTargetRepository, planTargetRepository.application, result));
        // Plan targets come from a separate request whose result goes to an AccountsObserver built
        // from this model.
        result.observeForever(new AccountsObserver(this, 0));
    }

    /**
     * Each entry's target is cleared, then set to the first PlanTarget whose non-null planTypeId
     * equals the entry's planId; that target's planName is overwritten with the plan's text. Does
     * nothing when either list is null.
     */
    public final void applyTargets(List<ListItem> items)
    {
        if (items == null || planTargets == null)
        {
            return;
        }

        for (ListItem item : items)
        {
            item.target = null;
            for (PlanTarget target : planTargets)
            {
                if (target.planTypeId != null && target.planTypeId.equals(item.planId))
                {
                    target.planName = item.plan.text;
                    item.target = target;
                    break;
                }
            }
        }
    }
}
