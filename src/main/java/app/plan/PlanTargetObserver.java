/*
 * Handles a loaded target for one step of PlanDetailViewModel and ignores results whose stepId no
 * longer matches selectedIndex.
 */
package app.plan;

import androidx.lifecycle.Observer;

import com.calralix.daran.core.model.PlanTarget;

public final class PlanTargetObserver implements Observer {

    public final PlanDetailViewModel owner;

    public final int stepId;

    public final int riskId;

    public PlanTargetObserver(PlanDetailViewModel owner, int stepId, int riskId) {
        this.owner = owner;
        this.stepId = stepId;
        this.riskId = riskId;
    }

    @Override
    public void onChanged(Object t) {
        PlanDetailViewModel owner = this.owner;
        int stepId = this.stepId;
        final int riskId = this.riskId;
        final PlanTarget target = (PlanTarget) t;
        // For example, a result for stepId 2 that arrives after selectedIndex has moved to 3 is
        // dropped, and loading is left unchanged.
        if (stepId == owner.selectedIndex) {
            if (target != null) {
                owner.applyTarget(target);
            } else {
                final PlanTarget selectedTarget = owner.target.getValue();
                if (selectedTarget == null) {
                    owner.selectedIndex = riskId;
                    owner.step.setValue(-1);
                }
            }
            owner.loading.setValue(false);
        }
    }
}
