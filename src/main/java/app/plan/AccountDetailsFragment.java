/*
 * Shows a tab bar whose selection swaps one of three child fragments into R.id.fragment_container.
 * Each child is fed the fund asset, fund info and property held in a FundDetailViewModel scoped to
 * this fragment. onViewCreated copies whatever Property, FundAsset, Plan and Tab arguments exist
 * into the view model, binds the view model to the layout and registers this fragment as the tab
 * listener. Tab events record the position in viewModel.selectedId and call showTabContent, which
 * skips the swap when the requested child is already shown.
 */
package app.plan;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.chapter.ActionObserver;
import app.ui.binding.ToolbarTabsBinding;
import app.ui.actions.ClickDispatcher;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.Property;
import com.calralix.daran.core.model.UserFundInfo;
import com.google.android.material.tabs.TabLayout;

public class AccountDetailsFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    public ToolbarTabsBinding binding;
    public FundDetailViewModel viewModel;

    public AccountDetailsFragment() {
    }

    /**
     * A null index leaves the Tab key absent, so onViewCreated reads its default of -1 and keeps
     * whatever selectedId the view model already holds.
     */
    public static AccountDetailsFragment newInstance(Integer initialTabIndex) {
        AccountDetailsFragment createdFragment = new AccountDetailsFragment();
        Bundle arguments = new Bundle();
        if (initialTabIndex != null)
            arguments.putInt("Tab", initialTabIndex);
        createdFragment.setArguments(arguments);
        return createdFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.account_details_fragment,
                container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it and its selectedId outlive a view
        // recreation while the arguments below are applied again.
        viewModel = new ViewModelProvider(this).get(FundDetailViewModel.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            Property property = (Property) arguments.getSerializable("Property");
            FundAsset fundAsset = (FundAsset) arguments.getSerializable("FundAsset");
            Plan planInfo = (Plan) arguments.getSerializable("Plan");
            int initialTabIndex = arguments.getInt("Tab", -1);

            if (property != null)
                viewModel.property = property;
            // Order matters here: a FundAsset sets the name to the saving-account string, and a
            // Plan read afterwards overwrites that with its shortPlanText.
            if (fundAsset != null) {
                viewModel.fundAsset = fundAsset;
                viewModel.savingAccountName.setValue(viewModel.getApplication().getString(R.string.saving_account));
            }
            if (planInfo != null)
                viewModel.savingAccountName.setValue(planInfo.shortPlanText);
            // The argument applies only while selectedId is null, so a tab the user already picked
            // through an earlier tab event is kept.
            if (initialTabIndex > -1 && viewModel.selectedId == null)
                viewModel.selectedId = arguments.getInt("Tab");
        }

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.progressView.setOnRetryButtonListener(new ClickDispatcher(this, 8));
        binding.tabLayout.addOnTabSelectedListener(this);
        viewModel.fundInfo.observe(getViewLifecycleOwner(), new ActionObserver(this, 9));

        // Runs the ScreenTask 250 ms later on the handler bound to the current thread's looper,
        // after the bindings above are in place.
        new Handler().postDelayed(
            new androidx.activity.ScreenTask(this, 4), 250L);
    }

    public final void showTabContent(int position) {
        androidx.fragment.app.Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_container);
        // Codes the child now shown: SavingAccountFragment is -1, CashFlowFragment is 0, any other
        // fragment is 1 and an empty container is -2. For example, position 0 while a
        // CashFlowFragment is shown returns early, and position 1 with an empty container gives -2
        // and builds an AssetFragment.
        int currentFragmentPosition = fragment != null ? (
                (fragment instanceof SavingAccountFragment) ? -1 :
                (fragment instanceof CashFlowFragment) ? 0 : 1) : -2;

        if (position == currentFragmentPosition) {
            return;
        }

        androidx.fragment.app.Fragment nextFragment;

        switch (position) {
            case 0: {
                FundAsset savingAccount = viewModel.fundAsset;
                // The child gets whatever the LiveData holds at this moment, which is null if
                // nothing has been posted yet, not a live feed.
                UserFundInfo accountBalanceInfo = viewModel.fundInfo.getValue();
                Property property = viewModel.property;

                nextFragment = new CashFlowFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("FundAsset", savingAccount);
                bundle.putSerializable("UserFundInfo", accountBalanceInfo);
                bundle.putSerializable("Property", property);
                nextFragment.setArguments(bundle);
                break;
            }

            case 1: {
                FundAsset fundAsset = viewModel.fundAsset;
                UserFundInfo userFundInfo = viewModel.fundInfo.getValue();
                nextFragment = new AssetFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("FundAsset", fundAsset);
                bundle.putSerializable("UserFundInfo", userFundInfo);
                nextFragment.setArguments(bundle);
                break;
            }

            default: {
                FundAsset planInfo = viewModel.fundAsset;
                nextFragment = new SavingAccountFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("FundAsset", planInfo);
                nextFragment.setArguments(bundle);
                break;
            }
        }

        // Replace removes the fragments already in the container, so only one tab's child is
        // attached at a time.
        androidx.fragment.app.FragmentTransaction tr = getChildFragmentManager().beginTransaction();
        tr.replace(R.id.fragment_container, nextFragment);
        tr.commit();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The position is read from the TabLayout rather than from the passed tab, and both
        // handlers follow the same path.
        int pos = binding.tabLayout.getSelectedTabPosition();
        viewModel.selectedId = pos;
        showTabContent(pos);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // On reselection showTabContent returns early when that child is already in the container,
        // so this only restores a missing child.
        int pos = binding.tabLayout.getSelectedTabPosition();
        viewModel.selectedId = pos;
        showTabContent(pos);
    }
}
