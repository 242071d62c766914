package app.plan;

import androidx.lifecycle.MutableLiveData;

import analytics.Analytics;
import app.api.RiskAssessmentService;
import app.api.RiskApi;
import app.main.DispatchObserver;
import app.repository.BooleanNormalizeCallback;
import app.repository.PlanRepository;
import app.dialog.ActionDialog;

/**
 * Handles the delete confirmation: choice 1 deactivates the plan.
 */
public final class PlanDeleteListener
        implements ActionDialog.NumberPadCallback {
    public final AssetAllocationFragment host;

    public PlanDeleteListener(AssetAllocationFragment host) {
        this.host = host;
    }

    /* Left out: the observer role; the fragment's binding has no loading button, and nothing observes with this
       class. The first commit had:
    @Override
    public final void i(Object o) {
        // Unboxed by setLoading; a null value would throw.
        Boolean loading = (Boolean) o;
        host.binding.loadingButton.setLoading(loading);
    }
    */

    @Override
    public final void onAction(int choice) {
        AssetAllocationFragment f = host;
        // Only choice 1 deactivates the plan; other choices leave it untouched.
        if (choice == 1) {
            PlanDetailViewModel m = f.viewModel;
            // Set before the request starts, so the prompt flag is raised even if deactivation
            // fails.
            m.showPaymentPrompt.setValue(Boolean.TRUE);
            PlanRepository repository = PlanRepository.getInstance(m.getApplication());
            String planId = m.riskProfileId;
            MutableLiveData result = new MutableLiveData<>();
            ((RiskApi) RiskAssessmentService.getInstance().service).deactivateRiskEquation(planId)
                    .enqueue(new BooleanNormalizeCallback(repository.app, result));
            // Observed without a lifecycle owner; the observer handles the result on the view
            // model.
            result.observeForever(new DispatchObserver(m, 15));

            Analytics.logEvent("rcibc");
            Analytics.logEvent("yaddv");
        }
    }
}
