/*
 * Shows one plan's asset allocation as an interactive pie chart whose data, title and state come
 * from a PlanDetailViewModel through data binding. onCreateView styles the divider and the chart.
 * onViewCreated seeds the view model from the fragment arguments, wires click listeners and
 * LiveData observers, and posts a delayed task. The show methods open detail fragments on the back
 * stack, passing the view model's current allocation id and, where needed, its risk profile id as
 * arguments.
 */
package app.plan;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import app.ui.binding.PortfolioChartBinding;
import app.chapter.EducationObserver;
import app.chapter.SwitchObserver;
import app.common2.FragmentNavigator;
import app.common2.ShapeBuilder;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.PlanTime;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;

import java.util.Arrays;

public class AssetAllocationFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public PlanDetailViewModel viewModel;

    public PortfolioChartBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = PortfolioChartBinding.inflate(inflater, container, false);

        ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.setStrokeColor(getContext(), R.color.colorThirdVariant);
        shapeBuilder.setStrokeWidth(1);
        shapeBuilder.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
        // The divider gets a 1-wide outline in the third variant color with the shared corner
        // radius; onViewCreated also makes it clickable.
        shapeBuilder.applyTo(binding.divider);

        PieChart chart = binding.pieChart;
        chart.setExtraTopOffset(8);
        chart.setExtraBottomOffset(8);

        chart.getDescription().setEnabled(false);

        // Unlike the list cards, this chart stays interactive: it can rotate and highlight a
        // tapped slice, and it draws center text inside a white hole of radius 80.
        chart.setDrawCenterText(true);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setHoleRadius(80);
        chart.setRotationEnabled(true);
        chart.setRotationAngle(180);
        chart.setHighlightPerTapEnabled(true);
        chart.setDrawEntryLabels(false);

        final Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setEnabled(false);

        chart.setCenterTextSize(14);
        chart.setCenterTextTypeface(ResourcesCompat.getFont(getContext(), R.font.font_primary_bold));
        chart.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.textPrimary));
        chart.setEntryLabelColor(ContextCompat.getColor(getContext(), R.color.textPrimary));
        chart.setEntryLabelTypeface(ResourcesCompat.getFont(getContext(), R.font.font_primary_bold));
        chart.setEntryLabelTextSize(14);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model lives as long as the fragment, not only as
        // long as its view.
        viewModel = new ViewModelProvider(this).get(PlanDetailViewModel.class);

        // Without arguments, the view model keeps whatever state it already has.
        if (getArguments() != null) {
            viewModel.riskProfileId = getArguments().getString("RiskProfileId");

            final PlanTime[] planTimes = (PlanTime[]) getArguments().getSerializable("PlanTimes");
            if (planTimes != null) {
                viewModel.setPlanTimes(Arrays.asList(planTimes));
            }
            final PlanTarget target = (PlanTarget) getArguments().getSerializable("PlanTarget");
            final boolean newlyCreated = getArguments().getBoolean("NewlyCreated");
            viewModel.ownsPlan.setValue(newlyCreated);
            // A target overrides the risk profile id read above and supplies the plan title.
            if (target != null) {
                viewModel.selectedTarget = target;
                viewModel.riskProfileId = target.riskProfileId;
                viewModel.planTitle.setValue(target.planName);
            }
            // For a newly created plan, or when no target was passed, the generic asset-allocation
            // title replaces the target's name.
            if (newlyCreated || target == null) {
                viewModel.planTitle.setValue(viewModel.getApplication().getString(R.string.asset_allocation));
            }
        }
        // The lifecycle owner must be set for the binding to follow the view model's LiveData.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.progressView.setOnRetryButtonListener(new FundDetailClickListener(this, 0));
        binding.subtitleText.setOnClickListener(new SubtitleClickListener(this));
        binding.divider.setOnClickListener(new PlanCreateClickListener(this, 0));
        binding.menuView.setOnItemClickListener(new AssetAllocationObserver(this));

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // while the fragment remains.
        viewModel.planTimes.observe(getViewLifecycleOwner(), new SwitchObserver(this, 10));
        viewModel.loading.observe(getViewLifecycleOwner(), new LoadingObserver(this));
        viewModel.showRetry.observe(getViewLifecycleOwner(), new EducationObserver(this, 8));
        viewModel.target.observe(getViewLifecycleOwner(), new AssetAllocationObserver(this));
        new Handler().postDelayed(new androidx.activity.ScreenTask(this, 6), 250L);
    }

    /**
     * Does nothing when the fragment is not attached to an activity. Otherwise it opens the
     * invoice screen with the current target and whether the plan is owned, which
     * FundRankingInvoiceFragment reads as its NewRisk flag.
     */
    public void showInvoice() {
        if (getActivity() == null) {
            return;
        }
        final FundRankingInvoiceFragment fragment = FundRankingInvoiceFragment.newInstance(
                viewModel.target.getValue(),
                viewModel.isPlanOwned());
        FragmentNavigator.addFragmentWithBackStack(getActivity(), fragment);

        Analytics.logEvent("iauvw");
        Analytics.logEvent("avpfj");
    }

    /**
     * Opens FundsFragment for one asset type, passing the current allocation id and risk profile
     * id; only asset type 1 logs the two extra analytics events.
     */
    public void showAssetTypeDetail(int assetType) {
        final String allocationId = viewModel.currentAssetAllocationId();
        final String riskProfileId = viewModel.riskProfileId;
        final Fragment fragment = new FundsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("AssetAllocationId", allocationId);
        bundle.putString("RiskProfileId", riskProfileId);
        bundle.putInt("AssetType", assetType);
        fragment.setArguments(bundle);
        FragmentNavigator.addFragmentWithBackStack(getActivity(), fragment);

        if (assetType == 1) {
            Analytics.logEvent("ngrpj");
            Analytics.logEvent("vukcf");
        }
    }

    /**
     * Works like showAssetTypeDetail but for a single FundAsset, which is passed as a Serializable
     * together with the allocation id and no risk profile id.
     */
    public void showAssetDetail(FundAsset asset) {
        final String allocationId = viewModel.currentAssetAllocationId();
        final Fragment fragment = new FundInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("FundAsset", asset);
        bundle.putString("AssetAllocationId", allocationId);
        fragment.setArguments(bundle);
        FragmentNavigator.addFragmentWithBackStack(getActivity(), fragment);
    }
}
