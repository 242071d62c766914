/*
 * Builds a chart screen for one plan's asset, or for the total asset when no plan is given. It
 * fills a fragment-scoped FundAssetViewModel from the Serializable arguments and binds the layout
 * to it. It wires the retry, buy and sell actions and restores the selected period tab. Last, it
 * attaches the values observer and then starts loading the asset values, so the first result is
 * delivered to the observer.
 */
package app.plan;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.UserFundInfo;
import com.google.android.material.tabs.TabLayout;

import app.common2.AppUtils;
import app.main.DispatchObserver;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import app.ui.actions.ClickListener;
import app.ui.binding.ChartBinding;
import androidx.core.content.ContextCompat;

public class AssetFragment extends Fragment {

    public static final int DEFAULT_ARG;

    static {
        DEFAULT_ARG = 0;
    }

    public ChartBinding binding;
    public FundAssetViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.asset_fragment, container, false, null);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The ViewModel is scoped to this fragment, so fields such as selectedIndex outlive view
        // recreation.
        viewModel = new ViewModelProvider(this).get(FundAssetViewModel.class);

        // Without arguments, none of the title, colors, description or fund data are set, and the
        // view binds to an empty ViewModel.
        if (getArguments() != null) {

            Plan plan = (Plan) getArguments().getSerializable("Plan");

            // A fixed literal is set as the subtitle, whether or not a plan is present.
            viewModel.subtitle.setValue("\u062a\u0648\u0645\u0627\u0646");

            // A present plan picks its short text and one color pair. Otherwise the total-asset
            // title and a different pair are used. valueCount and progress receive resolved color
            // ints here.
            if (plan != null) {
                viewModel.title.setValue(plan.shortPlanText);
                viewModel.valueCount.setValue(ContextCompat.getColor(viewModel.getApplication(), R.color.colorBackground2));
                viewModel.progress.setValue(ContextCompat.getColor(viewModel.getApplication(), R.color.textPrimary));
            } else {
                viewModel.title.setValue(viewModel.getApplication().getString(R.string.total_asset));
                viewModel.valueCount.setValue(ContextCompat.getColor(viewModel.getApplication(), R.color.colorPrimary));
                viewModel.progress.setValue(ContextCompat.getColor(viewModel.getApplication(), R.color.white));
            }

            // The description starts as a formatted zero amount.
            viewModel.description.setValue(AppUtils.formatCurrencyWithPersianSuffix(0.0, true));

            FundAsset fundAsset = (FundAsset) getArguments().getSerializable("FundAsset");
            UserFundInfo userFundInfo = (UserFundInfo) getArguments().getSerializable("UserFundInfo");
            viewModel.fundAsset = fundAsset;
            viewModel.userFundInfo = userFundInfo;
            // message and enabled are only set when fund info was passed. Otherwise they keep
            // their previous values.
            if (userFundInfo != null) {
                viewModel.message.setValue(viewModel.getApplication().getString(userFundInfo.isRevocation()
                        ? R.string.revocation
                        : R.string.withdrawal));
                viewModel.enabled.setValue(userFundInfo.canRevocation());
            }
        }

        // The lifecycle owner is set before the ViewModel, so the LiveData-backed bindings update
        // while the fragment is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.progressView.setOnRetryButtonListener(new ClickDispatcher(this, 10));
        binding.buyButton.setOnClickListener(new ClickDispatcher2(this, 6));
        binding.sellButton.setOnClickListener(new ClickListener(this, 7));

        // The saved tab is selected before the listener is added, so this restore does not trigger
        // a re-filter.
        TabLayout.Tab tab = binding.tabs.getTabAt(viewModel.selectedIndex);
        if (tab != null) {
            tab.select();
        }
        binding.tabs.addOnTabSelectedListener(new AssetTabSelectedListener(this));

        // The observer is tied to the view lifecycle and is registered before loading starts, so
        // no emission is missed.
        viewModel.assetValuesLiveData.observe(getViewLifecycleOwner(),
                new DispatchObserver(this, 16));
        viewModel.loadFundAssetValues();
    }
}
