/*
 * Drives the plan detail screen through two steps. First it loads the list of plan times, then it
 * loads the target for the selected time, and then the prediction for that target's risk profile.
 * Each repository LiveData is observed forever by a helper observer that calls back into this
 * ViewModel. step, loading and the flag LiveData tell the UI which step and which plan state to
 * show. loadPlan resumes from whatever stage has already been reached.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.PlanTime;
import com.calralix.daran.core.model.Prediction;
import com.calralix.daran.core.model.request.AssetAllocationInfo;

import app.chapter.ActionObserver;
import app.chapter.SwitchObserver;
import app.common2.AppUtils;
import app.common2.PersianDate;
import app.common2.SingleEventLiveData;
import app.repository.PlanTargetRepository;

import java.text.ParseException;
import java.util.List;

public final class PlanDetailViewModel extends AndroidViewModel {

    static final int STEP_DETAIL = 0;
    static final int STEP_REPORT = 1;

    public String riskProfileId;
    /**
     * Parallel to planTimes. An entry is null when its date string fails to parse.
     */
    public PersianDate[] planDates;

    public MutableLiveData<Integer> step = new MutableLiveData<>();
    public MutableLiveData<String> planTitle = new MutableLiveData<>();
    public MutableLiveData<List<PlanTime>> planTimes = new MutableLiveData<>();
    public MutableLiveData<PlanTarget> target = new MutableLiveData<>();
    public MutableLiveData<Prediction> prediction = new MutableLiveData<>();

    public SingleEventLiveData<Boolean> showPaymentPrompt = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> loading = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> showRetry = new SingleEventLiveData<>();

    public MutableLiveData<String> amountText = new MutableLiveData<>();
    public MutableLiveData<String> priceAddMonthlyText = new MutableLiveData<>();
    public MutableLiveData<String> durationText = new MutableLiveData<>();
    public MutableLiveData<String> riskNameText = new MutableLiveData<>();

    public SingleEventLiveData<Boolean> ownsPlan = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> isPaid = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> isExisting = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> isNew = new SingleEventLiveData<>();

    public PlanTarget selectedTarget;
    /**
     * Stays -1 until setPlanTimes succeeds, which resets it to 0.
     */
    public int selectedIndex = -1;

    public PlanDetailViewModel(Application application) {
        super(application);
    }

    public String currentAssetAllocationId() {
        // With a non-null planTimes, selectedIndex is used directly as a list index.
        return planTimes.getValue() == null ? null : planTimes.getValue().get(selectedIndex).assetAllocationId;
    }

    public void setPlanTimes(List<PlanTime> items) {

        // A null list is ignored, so the previous dates, index and planTimes remain.
        if (items == null) return;

        int size = items.size();
        planDates = new PersianDate[size];

        for (int i = 0; i < size; i++) {
            PlanTime item = items.get(i);
            try {
                planDates[i] = new PersianDate(item.assetAllocationDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
            } catch (ParseException e) {
                planDates[i] = null;
            }
        }

        // The index is reset before publishing, so observers never see the new list with a stale
        // index.
        selectedIndex = 0;

        planTimes.setValue(items);
    }

    public void loadPlan() {

        // Nothing is loaded yet, so plan times are requested. A list without a target re-selects
        // the time or reapplies the kept target, and an existing target just shows the report
        // step.
        if (planTimes.getValue() == null) {
            step.setValue(STEP_DETAIL);
            PlanTargetRepository.getInstance(getApplication()).getPlanTimes()
                    .observeForever(new ActionObserver(this, 10));
        } else if (target.getValue() == null) {
            if (selectedTarget == null) {
                selectTime(selectedIndex);
            } else {
                applyTarget(selectedTarget);
            }
        } else {
            step.setValue(STEP_REPORT);
            loading.setValue(false);
        }
    }

    public void selectTime(int index) {

        if (planTimes.getValue() == null || planTimes.getValue().isEmpty()) return;

        // The old index goes to PlanTargetObserver together with the new one.
        final int previous = selectedIndex;
        selectedIndex = index;

        loading.setValue(true);

        // index must lie within the current list.
        PlanTime item = planTimes.getValue().get(index);
        AssetAllocationInfo info = new AssetAllocationInfo(item.assetAllocationId, riskProfileId);
        PlanTargetRepository.getInstance(getApplication()).getPlanTarget(info)
                .observeForever(new PlanTargetObserver(this, index, previous));
    }

    public void applyTarget(PlanTarget target) {

        // isPaid is posted before isNew and isExisting are derived, because isPaidPlan reads it
        // back through isPaid.getValue().
        isPaid.setValue(target.isPaid());
        // For example, not owned and paid gives isNew false and isExisting true. An owned plan
        // makes both false.
        isNew.setValue(!isPlanOwned() && !isPaidPlan());
        isExisting.setValue(!isPlanOwned() && isPaidPlan());

        // The target's risk profile replaces the current one, so later selectTime calls use it.
        this.riskProfileId = target.riskProfileId;

        // The amount text is always reset to "-" here.
        amountText.setValue("-");
        priceAddMonthlyText.setValue(AppUtils.formatCurrencyWithPersianSuffix(target.priceAddMonthly, true));
        durationText.setValue(getApplication().getString(R.string.investment_duration_x, String.valueOf(target.duration)));
        riskNameText.setValue(target.riskName);

        this.target.setValue(target);
        step.setValue(STEP_REPORT);
        loading.setValue(false);

        // The prediction is requested by the applied target's risk profile id, and SwitchObserver
        // kind 11 handles it.
        if (this.target.getValue() != null) {
            PlanTargetRepository.getInstance(getApplication())
                    .getPrediction(this.target.getValue().riskProfileId)
                    .observeForever(new SwitchObserver(this, 11));
        }
    }

    public boolean isPlanOwned() {
        // A missing value counts as false.
        return ownsPlan.getValue() != null && ownsPlan.getValue();
    }

    public boolean isPaidPlan() {
        return isPaid.getValue() != null && isPaid.getValue();
    }
}
