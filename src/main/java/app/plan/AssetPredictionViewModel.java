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

/**
 * Formats a plan target and its prediction for display; state is -1 with no target, 0 while
 * loading and 1 once a prediction exists.
 */
public final class AssetPredictionViewModel extends AndroidViewModel {
    public MutableLiveData<String> capitalLabel = new MutableLiveData<>();
    public PlanTarget planTarget;
    public MutableLiveData<String> currency = new MutableLiveData<>();
    public MutableLiveData<String> planName = new MutableLiveData<>();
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
        this.currency.k("\u062a\u0648\u0645\u0627\u0646");
    }

    /**
     * With a null target only state changes; the other fields keep their old values.
     */
    public final void bind(PlanTarget planTarget, Prediction prediction) {
        this.planTarget = planTarget;
        if (planTarget == null) {
            this.state.k(-1);
            return;
        }
        this.planName.k(planTarget.planName);
        this.initialAmount.k(AppUtils.formatCurrencyWithPersianSuffix(this.planTarget.initialAmount, false));
        this.priceAddMonthly.k(AppUtils.formatCurrencyWithPersianSuffix(this.planTarget.priceAddMonthly, false));
        this.totalPayment.k(AppUtils.formatCurrencyWithPersianSuffix(this.planTarget.totalPaymentAmount, false));
        this.duration.k(this.planTarget.duration + "");
        // Reads duration back from its LiveData, so it must be set on the line above first.
        this.hint.k(this.c.getString(R.string.prediction_info_hint_2_x, new Object[]{AppUtils.formatCurrencyWithPersianSuffix(this.planTarget.initialAmount, true), AppUtils.formatCurrencyWithPersianSuffix(this.planTarget.priceAddMonthly, true), this.duration.d()}));
        if (prediction != null) {
            this.state.k(1);
            this.prediction.k(prediction);
            updateTargetAmounts();
        }
    }

    /**
     * Skipped once a prediction exists; calling it before bind stores a target throws on the null
     * planTarget.
     */
    public final void loadRiskProfile() {
        if (this.prediction.d() != null) {
            return;
        }
        this.state.k(0);
        PlanTargetRepository.getInstance(this.c).getPrediction(this.planTarget.riskProfileId).g(new EducationObserver(this, 10));
    }

    public final void updateTargetAmounts() {
        if (this.prediction.d() == null) {
            return;
        }
        this.targetAmount.k(AppUtils.formatCurrencyWithPersianSuffix(this.prediction.d().getTargetAmount(), false));
        // The label unit follows the prediction, in years or in months.
        this.durationLabel.k(this.c.getString(this.prediction.d().shouldShowInYear() ? R.string.investment_duration_year : R.string.investment_duration_month));
        this.capitalLabel.k(this.c.getString(R.string.capital));
    }
}
