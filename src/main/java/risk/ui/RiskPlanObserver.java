/*
 * Observer serving two results, chosen by mode. Mode 0 takes the fetched PlanRisk and publishes
 * it. Any other mode takes the calculated risk profile id and starts the profile fetch. Both paths
 * report failure by setting loadingState to -1 and clearing the progress step and message.
 */
package risk.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.ui.actions.EntryRegistry;

import com.calralix.daran.core.model.PlanRisk;

public final class RiskPlanObserver implements Observer {
    public final RiskAssessmentViewModel viewModel;

    public RiskPlanObserver(RiskAssessmentViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public final int mode;

    @Override
    public void onChanged(@Nullable Object ignored) {
        switch (mode) {
            case 0:
                @Nullable
                final RiskAssessmentViewModel model = viewModel;
                @Nullable
                final PlanRisk planRisk = ((PlanRisk) ignored);

                // A risk value below 1 is handled like a missing result, e.g. 0 gives state -1 and
                // a null result.
                if (planRisk == null || planRisk.riskValue < 1) {
                    model.riskResult.setValue(null);
                    model.loadingState.setValue(-1);
                }
                else {
                    // Copy RiskProfile ID to the result
                    planRisk.riskProfileId = model.riskProfileId;
                    planRisk.planName = model.plan.text;

                    // State is set to 1 before the result is published, so observers of riskResult
                    // already see the finished state.
                    model.loadingState.setValue(1);
                    model.riskResult.setValue(planRisk);
                }

                model.progressMessage.setValue(null);
                model.progressStep.setValue(0);

                break;

            default:
                @Nullable
                final RiskAssessmentViewModel model1 = viewModel;
                @Nullable
                final String profilesId = ((String) ignored);

                // The id is stored before loadRiskProfile runs, since that method returns at once
                // while the id is null.
                if (profilesId != null) {
                    model1.riskProfileId = profilesId;
                    model1.loadRiskProfile();

                    EntryRegistry.createWithValue(3, model1.plan).count = 1;
                }
                else {
                    model1.riskProfileId = null;
                    model1.loadingState.setValue(-1);
                    model1.progressStep.setValue(0);
                    model1.progressMessage.setValue(null);
                }
                break;
        }
    }
}
