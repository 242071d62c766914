/*
 * Shows either a fund report or a fund's performance within an allocation; the absence of an
 * allocation id means a report. onViewCreated copies the FundAsset, an optional UserFundInfo and
 * the id into a FundInfoViewModel, derives the title, hint and unit texts, and binds the layout.
 * It adds the tab detail view only for reports and finishes by calling loadChart. MainActivity
 * gets onDismiss when the view is created and onConfirm when the fragment is destroyed, so those
 * two calls bracket this screen.
 */
package app.plan;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.ClickDispatcher2;
import app.ui.actions.ClickListener;
import app.main.DispatchObserver;
import app.ui.binding.ChartToolbarBinding;
import app.ui.binding.TabsBinding;
import app.common2.AppUtils;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.UserFundInfo;

import java.util.List;

public class FundInfoFragment extends Fragment {
    public static final int initialTab = 0;
    public FundInfoViewModel viewModel;
    public ChartToolbarBinding binding;
    public TabsBinding detailBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager attaches it.
        binding = (ChartToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.fund_info_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This pairs with the onDismiss call in onViewCreated, and the instanceof check skips both
        // calls under any other activity.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.onConfirm();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(FundInfoViewModel.class);

        Bundle args = getArguments();
        if (args != null) {
            FundAsset fundAsset = (FundAsset) args.getSerializable("FundAsset");
            // UserFundInfo may be absent, in which case the unit and bailed texts stay unset.
            UserFundInfo myFundInfo = (UserFundInfo) getArguments().getSerializable("UserFundInfo");
            String allocationId = getArguments().getString("AssetAllocationId");

            viewModel.fundAsset = fundAsset;
            viewModel.allocationId = allocationId;

            viewModel.colorRes = fundAsset.getColor(viewModel.getApplication().getResources());
            // A null allocation id selects report mode; any non-null id, even an empty one,
            // selects performance mode.
            viewModel.isFundReport = allocationId == null;
            viewModel.title.setValue(viewModel.getApplication().getString(viewModel.isFundReport ? R.string.fund_report : R.string.fund_performance));
            viewModel.fundName.setValue(fundAsset.fundName);

            if (!viewModel.isFundReport) {
                List<FundAsset.MultiplierInfo> multiplierInfo = viewModel.fundAsset.multiplierInfo;
                // The hint is built only when multiplier data exists, and a missing 12- or
                // 36-month entry counts as 0. For example, a 12-month return of 1.5 with no
                // 36-month entry passes "%" plus the formatted 1.5 and "%" plus the formatted 0.
                if (multiplierInfo != null && !multiplierInfo.isEmpty()) {
                    FundAsset.MultiplierInfo info12 = viewModel.fundAsset.getMultiplierInfo(12);
                    FundAsset.MultiplierInfo info36 = viewModel.fundAsset.getMultiplierInfo(36);
                    double x12 = info12 != null ? info12.yearMonthlyReturn : 0;
                    double x36 = info36 != null ? info36.yearMonthlyReturn : 0;
                    String r12 = new StringBuilder("%").append(AppUtils.formatDecimal(x12)).toString();
                    String r36 = new StringBuilder("%").append(AppUtils.formatDecimal(x36)).toString();
                    viewModel.hint.setValue(viewModel.getApplication().getString(R.string.fund_info_hint_x, r12, r36));
                }
            }

            if (myFundInfo != null) {
                String unit = viewModel.getApplication().getString(R.string.unit);
                // The cast to long drops any fraction, so 12.9 units is shown as 12.
                viewModel.unitsText.setValue(AppUtils.formatAmount((long) myFundInfo.fundUnits, unit));
                viewModel.bailedText.setValue(AppUtils.formatAmount((long) myFundInfo.bailedUnits, unit));
            }
        }

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        if (viewModel.isFundReport) {
            // attachToParent is true, so the detail view goes straight into chartContainer.
            // Outside report mode detailBinding stays null and the tab listener below is not
            // added.
            detailBinding = (TabsBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fund_detail_view, binding.chartContainer, true);
            detailBinding.setLifecycleOwner(this);
            detailBinding.setTabModel(viewModel);
        }

        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.onDismiss();
        }
        if (detailBinding != null)
            detailBinding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

        if (viewModel.isFundReport) {
            binding.legendContainer.setOnClickListener(new ClickDispatcher2(this, 9));
        }

        binding.progressView.setOnRetryButtonListener(new ClickListener(this, 11));

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, while
        // the view model lives on.
        viewModel.fundRank.observe(getViewLifecycleOwner(), new DispatchObserver(this, 19));

        // loadChart returns at once if fundRank already holds a value, so a view recreated after a
        // configuration change does not fetch again.
        viewModel.loadChart();
    }

}
