/*
 * Shows one asset type's top-funds list inside a titled toolbar layout. It builds the base list
 * view, nests it in the toolbar binding's root and fills a FundsViewModel from the arguments. It
 * then observes the funds LiveData and triggers a delayed load. When hosted by MainActivity, it
 * calls onDismiss on view creation and onConfirm on destroy.
 */
package app.plan;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;

import app.chapter.EducationObserver;
import app.ui.BaseListFragment;
import app.ui.binding.FundsListItemBinding;
import app.ui.binding.TitledToolbarBinding;

public class FundsFragment extends BaseListFragment {

    public TitledToolbarBinding binding;
    public FundsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The list view built by the base class is added as a child of the toolbar layout, whose
        // root must be a ViewGroup.
        View viewRoot = super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater,
                R.layout.funds_fragment, container, false, null);

        ((ViewGroup) binding.getRoot()).addView(viewRoot);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // This undoes the onDismiss call made in onViewCreated when the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onConfirm();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        final String assetAllocationId;
        final String riskProfileId;
        final int assetType;

        viewModel = new ViewModelProvider(this).get(FundsViewModel.class);

        // Without arguments, the ViewModel keeps its default ids and asset type, and no title is
        // set.
        if (getArguments() != null) {

            assetAllocationId = getArguments().getString("AssetAllocationId");
            riskProfileId = getArguments().getString("RiskProfileId");
            assetType = getArguments().getInt("AssetType");

            viewModel.assetAllocationId = assetAllocationId;
            viewModel.riskProfileId = riskProfileId;
            viewModel.assetType = assetType;

            // Asset types 0, 1 and 2 map to the stock, fixed-income and gold titles. titleRes
            // stays 0 for any other value.
            int titleRes = 0;
            switch (assetType) {
                case 0:
                    titleRes = R.string.top_10_stock_fund;
                    break;
                case 1:
                    titleRes = R.string.top_10_fixed_fund;
                    break;
                case 2:
                    titleRes = R.string.top_10_gold_fund;
                    break;
            }

            viewModel.title.setValue(viewModel.getApplication().getString(titleRes));
        }

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDismiss();
        }

        // The observer is registered before onRetry, so the loaded funds reach EducationObserver
        // kind 14.
        viewModel.funds.observe(getViewLifecycleOwner(), new EducationObserver(this, 14));

        onRetry();
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.funds_fragment_list_item, parent, false, null);
    }

    @Override
    public void onRetry() {
        updateLoadingState();
        new Handler().postDelayed(new androidx.activity.ScreenTask(this, 8), 250L);
    }
}
