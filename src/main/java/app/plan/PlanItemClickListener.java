/*
 * Routes taps on AccountsFragment's list rows. Action 0 opens something based on the row: a
 * campaign link through MainActivity, account details for type 2, or, for a type 5 plan, either
 * its allocation or the plan flow. Action 1 is a retry that reloads the account or plans section
 * the row belongs to.
 */
package app.plan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;
import app.common2.FragmentNavigator;
import app.common2.ItemListener;

import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.CampaignInfo;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.Property;

import java.util.Objects;

public final class PlanItemClickListener implements ItemListener {

    public final AccountsFragment fragment;

    public PlanItemClickListener(AccountsFragment accountsFragment) {
        this.fragment = accountsFragment;
    }

    @Override
    public final void onItemChanged(int position, int action, Object item) {
        AccountsFragment accountsFragment = this.fragment;
        // The adapter passes the ListItem as item; a different type would fail this cast.
        ListItem listItem = (ListItem) item;
        int defaultPosition = AccountsFragment.DEFAULT_POSITION;
        Objects.requireNonNull(accountsFragment);
        if (action == 0) {
            if (listItem.isCampaignType()) {
                // Opens the campaign on the page the pager shows, kept in sortOrder.
                CampaignInfo campaignInfo = listItem.campaigns.get(listItem.sortOrder);
                String eventTrackerId = campaignInfo.eventTrackerId;
                // Campaigns without a tracker id are opened without logging an event.
                if (eventTrackerId != null) {
                    Analytics.logEvent(eventTrackerId);
                }
                // Outside MainActivity a campaign tap does nothing.
                if (accountsFragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) accountsFragment.getActivity()).handleDeepLink(campaignInfo.link);
                    return;
                }
                return;
            } else if (listItem.type == 2) {
                Analytics.logEvent("wggus");
                Analytics.logEvent("nygiy");
                FragmentActivity activity = accountsFragment.getActivity();
                FundAsset fundAsset = listItem.fund;
                Property property = accountsFragment.viewModel.property;
                // Passes the row's fund and the view model's current property; either may be null.
                Fragment detailsFragment = new AccountDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("FundAsset", fundAsset);
                bundle.putSerializable("Property", property);
                detailsFragment.setArguments(bundle);
                FragmentNavigator.addFragmentWithBackStack(activity, detailsFragment);
                return;
            } else if (listItem.type == 5) {
                Plan plan = listItem.plan;
                // Plan types 1 to 3 each log their own pair of events; other types log none but
                // still navigate.
                int planType = plan.getPlanType();
                if (planType == 1) {
                    Analytics.logEvent("drwqc");
                    Analytics.logEvent("xdtxd");
                } else if (planType == 2) {
                    Analytics.logEvent("rgobs");
                    Analytics.logEvent("svhxc");
                } else if (planType == 3) {
                    Analytics.logEvent("mjrvl");
                    Analytics.logEvent("ldreb");
                }
                // A plan that already has a target opens its allocation; otherwise the user starts
                // the plan flow for it.
                if (listItem.hasTarget()) {
                    PlanTarget planTarget = listItem.target;
                    FragmentActivity activity = accountsFragment.getActivity();
                    Fragment targetFragment = new AssetAllocationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PlanTarget", planTarget);
                    targetFragment.setArguments(bundle);
                    FragmentNavigator.addFragmentWithBackStack(activity, targetFragment);
                    return;
                }
                FragmentActivity activity = accountsFragment.getActivity();
                Fragment planFragment = new UserPlanFlowFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("Plan", plan);
                planFragment.setArguments(bundle2);
                FragmentNavigator.addFragmentWithBackStack(activity, planFragment);
                return;
            } else {
                return;
            }
        } else if (action != 1) {
            return;
        } else {
            PlanListViewModel planListViewModel = accountsFragment.viewModel;
            // The placeholder row sits right after its section header, so position - 1 is the
            // header's index. For example, with the account header at index 1, a retry at position
            // 2 calls loadAccount.
            int sectionIndex = position - 1;
            if (sectionIndex == planListViewModel.indexOfType(1)) {
                planListViewModel.loadAccount();
            } else if (sectionIndex == planListViewModel.indexOfType(4)) {
                planListViewModel.loadPlans();
            }
        }
    }
}
