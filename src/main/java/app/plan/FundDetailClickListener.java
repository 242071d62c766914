/*
 * Handles clicks on AssetAllocationFragment views, with the action chosen by the index given at
 * construction. Index 0 reloads the plan and 1 opens asset-type detail 0. Any other index copies
 * the current prediction into a parent UserPlanFlowFragment, moves it to step 8 and logs two
 * analytics events.
 */
package app.plan;

import android.view.View;

import analytics.Analytics;

public final class FundDetailClickListener
        implements View.OnClickListener {
    public final int index;
    public final AssetAllocationFragment fragment;

    public FundDetailClickListener(AssetAllocationFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                fragment.viewModel.loadPlan();
                break;
            case 1:
                fragment.showAssetTypeDetail(0);
                break;
            default:
                // Without that parent the step change is skipped, but both events are still
                // logged.
                if (fragment.getParentFragment() instanceof UserPlanFlowFragment) {
                    UserPlanFlowFragment planFlowFragment = (UserPlanFlowFragment) fragment.getParentFragment();
                    planFlowFragment.viewModel.plan.prediction = fragment.viewModel.prediction.getValue();
                    planFlowFragment.showStep(8);
                }
                Analytics.logEvent("muanm");
                Analytics.logEvent("pmowx");
        }
    }
}
