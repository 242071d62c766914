/*
 * Builds the accounts and plans list screen from a PlanListViewModel. onCreateView inflates the
 * data-bound layout, and onViewCreated then binds the view model and registers observers for the
 * item list and its index events. It seeds the list from whatever state the view model already
 * holds. It then either starts a full load or reacts to an entry stamped in EntryRegistry. Every
 * list posted to items passes through AdapterObserver, which attaches a new adapter. onDestroyView
 * detaches that adapter's pager.
 */
package app.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.chapter.SwitchObserver;
import app.common2.Stamped;
import app.main.DispatchObserver;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.EntryRegistry;
import app.ui.binding.RecyclerProgressBinding;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.PlanTarget;

import java.util.ArrayList;
import java.util.List;

public class AccountsFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Replaced on each items emission and null until the first list arrives, which is why
     * onDestroyView checks it before touching the pager.
     */
    public AssetAllocationAdapter adapter;

    /**
     * Set in onCreateView, which the framework runs before onViewCreated; both onViewCreated and
     * the observers rely on it being non-null.
     */
    public RecyclerProgressBinding binding;

    public PlanListViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerProgressBinding recyclerProgressBinding = (RecyclerProgressBinding) DataBindingUtil.inflate(layoutInflater, R.layout.accounts_fragment, viewGroup, false);
        this.binding = recyclerProgressBinding;
        return recyclerProgressBinding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter's pager and its pending auto scroll
        AssetAllocationAdapter assetAllocationAdapter = this.adapter;
        if (assetAllocationAdapter != null) {
            assetAllocationAdapter.pager = null;
            assetAllocationAdapter.handler.removeCallbacks(assetAllocationAdapter.autoScrollTask);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Scoping to this fragment keeps the view model across configuration changes, so isLoaded,
        // the check arrays and the plans below may already hold data from an earlier view.
        this.viewModel = (PlanListViewModel) new ViewModelProvider(this).get(PlanListViewModel.class);
        // Without a lifecycle owner the layout's LiveData bindings would not refresh when values
        // change.
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onConfirm();
        }
        this.binding.progressView.setOnRetryButtonListener(new ClickDispatcher(this, 9));
        // Observing with the view lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not get duplicate callbacks.
        this.viewModel.items.observe(getViewLifecycleOwner(), new AdapterObserver(this, 0));
        this.viewModel.changedIndex.observe(getViewLifecycleOwner(), new ListItemsObserver(this, 0));
        this.viewModel.addedIndex.observe(getViewLifecycleOwner(), new DispatchObserver(this, 10));
        this.viewModel.insertedIndex.observe(getViewLifecycleOwner(), new SwitchObserver(this, 9));
        this.viewModel.updatedIndex.observe(getViewLifecycleOwner(), new AdapterObserver(this, 1));
        this.viewModel.removedIndex.observe(getViewLifecycleOwner(), new ListItemsObserver(this, 1));
        PlanListViewModel planListViewModel = this.viewModel;
        planListViewModel.stepState.setValue(1);
        ArrayList items = new ArrayList();
        Boolean campaignsLoaded = planListViewModel.isLoaded;
        // The campaign pager row appears only when isLoaded is true; null or false leaves it out.
        if (campaignsLoaded != null && campaignsLoaded.booleanValue()) {
            items.add(new ListItem(planListViewModel.campaigns));
        }
        String string = planListViewModel.getApplication().getString(R.string.investment);
        items.add(new ListItem(1, string));
        Boolean aggregate = planListViewModel.aggregate(planListViewModel.accountChecks);
        int index = 0;
        // Maps the tri-state aggregate of accountChecks to a row state: true gives 1 and shows the
        // full account row, false gives -1, and null gives 0, so a pending load shows ListItem(0).
        int accountState = aggregate != null ? aggregate.booleanValue() ? 1 : -1 : 0;
        if (accountState == 1) {
            items.add(new ListItem(planListViewModel.account, planListViewModel.fund, planListViewModel.property));
        } else {
            items.add(new ListItem(accountState));
        }
        String string2 = planListViewModel.getApplication().getString(R.string.investment_plans);
        items.add(new ListItem(4, string2));
        Boolean aggregate2 = planListViewModel.aggregate(planListViewModel.planChecks);
        // Same idea for plans, with one more case: null gives 0 and false gives -1. True gives 1
        // when plans exist, and then buildPlanItems expands them. True with an empty plan list
        // gives 2, a single placeholder row.
        int planState = aggregate2 == null ? 0 : aggregate2.booleanValue() ? (!planListViewModel.plans.isEmpty() ? 1 : 2) : -1;
        if (planState == 1) {
            items.addAll(planListViewModel.buildPlanItems());
        } else {
            items.add(new ListItem(planState));
        }
        // Posting here fires AdapterObserver(0), which builds the first adapter, so the list is
        // drawn before any network result arrives.
        planListViewModel.items.setValue(items);
        Boolean loaded = planListViewModel.isLoaded;
        // A full load runs only on a first visit, when isLoaded and both check arrays are still
        // null.
        if (loaded == null && planListViewModel.accountChecks == null && planListViewModel.planChecks == null) {
            planListViewModel.loadAll();
        } else if (loaded != null && planListViewModel.aggregate(planListViewModel.accountChecks) != null && planListViewModel.aggregate(planListViewModel.planChecks) != null) {
            // Looks up entry 3 against requestTime; null means no entry or one that is no longer
            // valid, and then nothing further happens.
            Stamped stamped = EntryRegistry.getIfValid(3, planListViewModel.requestTime);
            if (stamped != null) {
                int count = stamped.count;
                if (count != 1 && count != 2) {
                    // Count 3 with a String payload removes the target whose riskProfileId
                    // matches, without reloading.
                    if (count == 3 && (stamped.payload instanceof String)) {
                        String targetId = (String) stamped.payload;
                        int removeIndex = -1;
                        List<PlanTarget> list = planListViewModel.planTargets;
                        if (list != null) {
                            // The loop keeps the last match. For ids [a, b, a] and targetId a,
                            // removeIndex ends at 2, so only that one is removed. index starts at
                            // the 0 set earlier.
                            for (PlanTarget planTarget : list) {
                                String riskProfileId = planTarget.riskProfileId;
                                if (riskProfileId != null && riskProfileId.equals(targetId)) {
                                    removeIndex = index;
                                }
                                index++;
                            }
                            if (removeIndex != -1) {
                                // remove(int) removes by position, not by value.
                                planListViewModel.planTargets.remove(removeIndex);
                            }
                        }
                        // Re-applies the trimmed targets to the current list, then posts the
                        // position of the first type 5 row so DispatchObserver(10) refreshes it.
                        planListViewModel.applyTargets(planListViewModel.items.getValue());
                        planListViewModel.addedIndex.setValue(Integer.valueOf(planListViewModel.indexOfType(5)));
                    }
                } else if (stamped.payload instanceof Plan) {
                    // Count 1 or 2 with a Plan payload reloads the plans section.
                    planListViewModel.loadPlans();
                } else if (stamped.payload instanceof String) {
                    // A bought report (count 2) names its target; the plans and targets load again.
                    planListViewModel.loadPlans();
                }
            }
        }
    }
}
