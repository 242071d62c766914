/*
 * Turns a PlanTarget and an optional Prediction into formatted strings for the prediction screens.
 * bind fills the plan fields and, when a prediction is supplied, the target amount and labels.
 * loadRiskProfile fetches a prediction only when none is held yet, and hands the result to
 * EducationObserver(10). updateTargetAmounts derives its labels from the current prediction value.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.Prediction;

import app.chapter.EducationObserver;
import app.common2.AppUtils;
import app.repository.PlanTargetRepository;

public final class AssetPredictionViewModel extends AndroidViewModel {
    public MutableLiveData<String> capitalLabel = new MutableLiveData<>();
    public PlanTarget planTarget;
    public MutableLiveData<String> currency = new MutableLiveData<>();
    public MutableLiveData<String> planName = new MutableLiveData<>();
    /**
     * -1 when no target was bound, 0 while a prediction is loading, 1 once a prediction is held.
     */
    public MutableLiveData<Integer> state = new MutableLiveData<>();
    public MutableLiveData<String> targetAmount = new MutableLiveData<>();
    public MutableLiveData<String> totalPayment = new MutableLiveData<>();
    public MutableLiveData<String> initialAmount = new MutableLiveData<>();
    public MutableLiveData<String> priceAddMonthly = new MutableLiveData<>();
    public MutableLiveData<String> duration = new MutableLiveData<>();
    public MutableLiveData<String> hint = new MutableLiveData<>();
    public MutableLiveData<String> durationLabel = new MutableLiveData<>();
    public MutableLiveData<Prediction> prediction = new MutableLiveData<>();

    public AssetPredictionViewModel(Application application) {
        super(application);
        // Instances that are created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        // The currency label is fixed at construction and never changes.
        this.currency.setValue("\u062a\u0648\u0645\u0627\u0646");
    }

    public final void bind(PlanTarget planTarget, Prediction prediction) {
        this.planTarget = planTarget;
        // A null target sets state -1 and leaves every other field unset.
        if (planTarget == null) {
            this.state.setValue(-1);
            return;
        }
        this.planName.setValue(planTarget.planName);
        this.initialAmount.setValue(AppUtils.formatCurrencyWithPersianSuffix(this.planTarget.initialAmount, false));
        this.priceAddMonthly.setValue(AppUtils.formatCurrencyWithPersianSuffix(this.planTarget.priceAddMonthly, false));
        this.totalPayment.setValue(AppUtils.formatCurrencyWithPersianSuffix(this.planTarget.totalPaymentAmount, false));
        // String concatenation turns the number into text, for example 12 becomes "12".
        this.duration.setValue(this.planTarget.duration + "");
        // The hint reads duration back, so duration must be set on the line before. Both amounts
        // use the suffix flag true here, unlike the fields above, which use false.
        this.hint.setValue(this.getApplication().getString(R.string.prediction_info_hint_2_x, new Object[]{AppUtils.formatCurrencyWithPersianSuffix(this.planTarget.initialAmount, true), AppUtils.formatCurrencyWithPersianSuffix(this.planTarget.priceAddMonthly, true), this.duration.getValue()}));
        // Without a prediction, state keeps its earlier value and the target amount stays empty
        // until loadRiskProfile supplies one.
        if (prediction != null) {
            this.state.setValue(1);
            this.prediction.setValue(prediction);
            updateTargetAmounts();
        }
    }

    public final void loadRiskProfile() {
        // Skips the fetch when a prediction is already held, so repeated calls do not start new
        // requests.
        if (this.prediction.getValue() != null) {
            return;
        }
        this.state.setValue(0);
        // Needs a non-null planTarget. observeForever is not tied to any lifecycle, so the
        // observer stays registered on the returned LiveData.
        PlanTargetRepository.getInstance(this.getApplication()).getPrediction(this.planTarget.riskProfileId).observeForever(new EducationObserver(this, 10));
    }

    public final void updateTargetAmounts() {
        if (this.prediction.getValue() == null) {
            return;
        }
        this.targetAmount.setValue(AppUtils.formatCurrencyWithPersianSuffix(this.prediction.getValue().getTargetAmount(), false));
        // Chooses the year or month duration label from the prediction's shouldShowInYear.
        this.durationLabel.setValue(this.getApplication().getString(this.prediction.getValue().shouldShowInYear() ? R.string.investment_duration_year : R.string.investment_duration_month));
        this.capitalLabel.setValue(this.getApplication().getString(R.string.capital));
    }
}
