/*
 * Stores one loaded result in PlanListViewModel and rebuilds the matching rows. Mode 0 takes the
 * plan targets and records their presence in planChecks[1]. Any other mode takes the property and
 * records it in accountChecks[2]; then updatePlanItems or updateAccountItem reads the new flag.
 */
package app.plan;

import androidx.lifecycle.Observer;

import com.calralix.daran.core.model.Property;

import java.util.List;

public final class AccountsObserver implements Observer {

    // 0 receives the plan targets, any other value the property
    public final int index;

    public final PlanListViewModel viewModel;

    public AccountsObserver(PlanListViewModel planListViewModel, int index) {
        this.index = index;
        this.viewModel = planListViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays 1 unless the stored value is null, so a null result writes false into the check
        // slot rather than leaving it null.
        int present = 1;
        switch (this.index) {
            case 0:
                PlanListViewModel planListViewModel = this.viewModel;
                planListViewModel.planTargets = (List) obj;
                Boolean[] checks = planListViewModel.planChecks;
                if (planListViewModel.planTargets == null) {
                    present = 0;
                }
                checks[1] = present == 1;
                // The rebuild comes after the flag is written so it sees the updated check.
                planListViewModel.updatePlanItems();
                return;
            default:
                PlanListViewModel planListViewModel2 = this.viewModel;
                planListViewModel2.property = (Property) obj;
                Boolean[] checks2 = planListViewModel2.accountChecks;
                if (planListViewModel2.property == null) {
                    present = 0;
                }
                checks2[2] = present == 1;
                planListViewModel2.updateAccountItem();
                return;
        }
    }
}
