/*
 * Holds the state of the freemium report purchase screen. It starts a one-time report request and
 * computes the price, discount and payable texts from the report and an optional discount. It also
 * records the payment data through EntryRegistry. Persistent values use MutableLiveData, and
 * one-shot UI signals use SingleEventLiveData.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.FreemiumReportInfo;
import com.calralix.daran.core.model.PaymentData;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.UserInfo;

import app.api.AssetAllocationApi;
import app.api.AssetAllocationService;
import app.chapter.EducationObserver;
import app.common2.AppUtils;
import app.common2.SingleEventLiveData;
import app.repository.PlanTargetRepository;
import app.repository.FreemiumReportCallback;
import app.ui.actions.EntryRegistry;

public final class FreemiumReportViewModel extends AndroidViewModel {

    static final int STEP_INTRO = 0;

    public MutableLiveData<Integer> step = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVerified = new MutableLiveData<>();
    public MutableLiveData<String> finalPriceText = new MutableLiveData<>();
    public MutableLiveData<String> discountText = new MutableLiveData<>();
    public MutableLiveData<String> payableText = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasDiscount = new MutableLiveData<>();

    public FreemiumReportInfo report;
    public PlanTarget target;
    public Double discount;

    public boolean useDiscount;
    public boolean isFullyDiscounted;
    public boolean isFirstTime;

    public SingleEventLiveData<String> errorMessage = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> showPaymentPrompt = new SingleEventLiveData<>();
    public SingleEventLiveData<UserInfo> userLoaded = new SingleEventLiveData<>();

    public UserInfo user;

    public FreemiumReportViewModel(Application application) {
        super(application);
    }

    public void loadReport() {

        // Once step is STEP_INTRO, repeated calls return early, so the request is not enqueued
        // again.
        if (step.getValue() != null && step.getValue() == STEP_INTRO) return;

        step.setValue(STEP_INTRO);

        PlanTargetRepository repository = PlanTargetRepository.getInstance(getApplication());
        // The raw LiveData is filled by FreemiumReportCallback when the request finishes; the observer
        // is attached right after enqueue.
        MutableLiveData result = new MutableLiveData<>();
        ((AssetAllocationApi) AssetAllocationService.getInstance().service).getFreemiumReports()
                .enqueue(new FreemiumReportCallback(repository.application, result));
        // observeForever is used because a ViewModel has no lifecycle owner. EducationObserver
        // kind 13 receives the result.
        result.observeForever(new EducationObserver(this, 13));
    }

    public void submitPayment() {

        // Both report and target must be non-null here. Two entries are registered: key 1 with the
        // payment data and count 1, and key 3 with the risk profile id and count 2.
        EntryRegistry.createWithValue(1, new PaymentData(target, report.finalPrice))
                .count = 1;

        EntryRegistry.createWithValue(3, target.riskProfileId)
                .count = 2;
    }

    /**
     * Every text defaults to "-". A formatted final price appears once report is set, but discount
     * and payable are computed only when discount is also non-null.
     */
    public void calculatePrices() {

        String finalPrice = "-";
        String discount = "-";
        String payable = "-";

        if (this.report != null) {

            finalPrice = AppUtils.formatCurrencyWithPersianSuffix(this.report.finalPrice, true);

            if (this.discount != null) {

                // hasDiscount is only updated in this branch. Without a discount it keeps its
                // previous value.
                hasDiscount.setValue(this.discount > 0);
                discount = AppUtils.formatCurrencyWithPersianSuffix(this.discount, true);

                // For example, with a final price of 100000 and a discount of 120000, applying the
                // discount gives -20000. That is clamped to 0, which sets isFullyDiscounted.
                // Without useDiscount, the payable amount is the full 100000 even though the
                // discount text is shown.
                double amount = useDiscount
                        ? (this.report.finalPrice - this.discount)
                        : this.report.finalPrice;

                amount = amount < 0 ? 0 : amount;
                isFullyDiscounted = useDiscount && amount == 0;

                payable = AppUtils.formatCurrencyWithPersianSuffix(amount, true);
            }
        }

        finalPriceText.setValue(finalPrice);
        discountText.setValue(discount);
        payableText.setValue(payable);
    }
}
