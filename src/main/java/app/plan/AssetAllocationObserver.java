/*
 * Rebuilds an AssetAllocationFragment's allocation screen from each PlanTarget it observes, and
 * forwards index changes to the view model's selectTime. Each onChanged pass sets the risk title
 * for owned plans and redraws the pie chart from the positive allocation ratios. It then empties
 * and refills the source container and the action container. The view model's isPlanOwned and
 * isPaidPlan choose which rows and buttons appear. The rows read ratios and colors at indices 0, 1
 * and 2 for the income, gold and stock funds, so both arrays need at least three entries.
 */
package app.plan;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import app.common2.DimenUtil;
import app.common2.IndexListener;
import app.chapter.TaskCallback;
import app.main.DispatchObserver;
import app.ui.AssetSourceView;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.widget.AssetSourceFundsView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.WhiteActionButton;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public final class AssetAllocationObserver implements IndexListener, Observer<PlanTarget> {

    /**
     * This fragment's binding and view model are read and written by both callbacks.
     */
    public final AssetAllocationFragment owner;

    public AssetAllocationObserver(AssetAllocationFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onIndexChanged(int index) {
        owner.viewModel.selectTime(index);
    }

    @Override
    public final void onChanged(PlanTarget planTarget) {
        AssetAllocationFragment fragment = owner;
        if (fragment.viewModel.isPlanOwned()) {
            String[] riskValues = fragment.getResources().getStringArray(R.array.risk_values);
            // riskValue is used 1-based: a riskValue of 1 reads riskValues[0], and 0 or a value
            // above the array length throws.
            String riskText = riskValues[planTarget.riskValue - 1];
            fragment.binding.titleText.setText(fragment.getString(R.string.asset_allocation_hint_text_x, riskText));
        }

        float[] ratios = planTarget.getAssetAllocationValues();
        int[] colors = fragment.getResources().getIntArray(R.array.asset_colors);

        List<String> labels = new ArrayList<>();
        List<Integer> colorOfEachItem = new ArrayList<>();

        PieChart pieChart = fragment.binding.pieChart;
        // The listener receives the labels list before it is filled; because it holds the same
        // list object, it sees the titles the loop below adds.
        pieChart.setOnChartValueSelectedListener(new PieChartUpdater(fragment, labels, pieChart));

        List<PieEntry> entries = new ArrayList<>();
        int zeroValuesCount = 0;
        // Only positive ratios become slices, with a color and a label appended in step, so slice
        // n, its color and its title share one index. For example, ratios {0.5, 0, 0.5} give two
        // slices colored colors[0] and colors[2] and titled with the income and stock fund
        // strings.
        for (int i = 0; i < ratios.length; i++) {
            if (ratios[i] > 0) {
                entries.add(new PieEntry(ratios[i]));
                colorOfEachItem.add(colors[i]);

                String title = null;
                if (i == 0) {
                    title = fragment.viewModel.getApplication().getString(R.string.income_fund);
                } else if (i == 1) {
                    title = fragment.viewModel.getApplication().getString(R.string.gold_fund);
                } else if (i == 2) {
                    title = fragment.viewModel.getApplication().getString(R.string.stock_fund);
                }
                // An index past 2 adds a null title, which keeps the labels aligned with the
                // slices.
                labels.add(title);
            }

            // Every ratio below 1 is counted, zeros included, whether or not it became a slice.
            // With {0.5, 0, 0.5} all three count, so the formatter below is built with true; the
            // flag is true once two or more ratios are below 1.
            if (ratios[i] < 1)
                zeroValuesCount++;
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.calcMinMax();
        int labelsValueColor = ContextCompat.getColor(fragment.getContext(), R.color.textPrimary);
        dataSet.setValueTextColor(labelsValueColor);
        dataSet.setValueLineColor(ContextCompat.getColor(fragment.getContext(), R.color.colorThird));
        dataSet.setValueTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.font_primary_bold));
        float textSize = 12;
        dataSet.setValueTextSize(textSize);
        dataSet.setSliceSpace(0f);
        // Both the x and the y values are drawn outside their slices, joined to them by value
        // lines in colorThird.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueFormatter(new PercentAxisFormatter(zeroValuesCount > 1));
        dataSet.setColors(colorOfEachItem);

        PieData chartData = new PieData(dataSet);
        chartData.setDrawValues(true);
        pieChart.setData(chartData);
        // clear any previous highlight
        pieChart.highlightValues(null);
        // Also resets the chart's stored last highlight, so the new data starts with no remembered
        // selection.
        pieChart.setLastHighlighted(null);
        pieChart.invalidate();
        pieChart.invalidate();

        // Owned plans and unpaid plans get descriptive rows. Only a paid plan the user does not
        // own gets the fund-list rows with their tap callbacks.
        if (fragment.viewModel.isPlanOwned() || !fragment.viewModel.isPaidPlan()) {
            Context context = fragment.getContext();
            // The container is cleared first because onChanged runs on every PlanTarget emission,
            // and without this each emission would append another set of rows.
            fragment.binding.sourceContainer.removeAllViews();
            int viewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            int viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

            AssetSourceView incomeSourceView = new AssetSourceView(context);
            LinearLayout.LayoutParams incomeLayoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
            // Rows in this branch are spaced with DimenUtil.dp(16), against 24 for the fund-list
            // rows. Each row passes its ratio, color and description in index order 0, 1, 2.
            incomeLayoutParams.topMargin = DimenUtil.dp(16);
            incomeSourceView.setLayoutParams(incomeLayoutParams);
            incomeSourceView.setFundInfo(
                fragment.getString(R.string.income_fund),
                ratios[0],
                colors[0],
                fragment.getString(R.string.income_fund_description)
            );
            fragment.binding.sourceContainer.addView(incomeSourceView);

            AssetSourceView goldSourceView = new AssetSourceView(context);
            LinearLayout.LayoutParams goldLayoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
            goldLayoutParams.topMargin = DimenUtil.dp(16);
            goldSourceView.setLayoutParams(goldLayoutParams);
            goldSourceView.setFundInfo(
                fragment.getString(R.string.gold_fund),
                ratios[1],
                colors[1],
                fragment.getString(R.string.gold_fund_description)
            );
            fragment.binding.sourceContainer.addView(goldSourceView);

            AssetSourceView stockSourceView = new AssetSourceView(context);
            LinearLayout.LayoutParams stockLayoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
            stockLayoutParams.topMargin = DimenUtil.dp(16);
            stockSourceView.setLayoutParams(stockLayoutParams);
            stockSourceView.setFundInfo(
                fragment.getString(R.string.stock_fund),
                ratios[2],
                colors[2],
                fragment.getString(R.string.stock_fund_description)
            );
            fragment.binding.sourceContainer.addView(stockSourceView);
        } else {
            Context context = fragment.getContext();
            fragment.binding.sourceContainer.removeAllViews();
            // The fund lists come from the view model's current target, which can differ from the
            // planTarget argument. When that target is null, every row gets a null list and a
            // callback holding null.
            PlanTarget target = fragment.viewModel.target.getValue();
            AssetSourceFundsView incomeFundView = new AssetSourceFundsView(context);
            int viewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            int viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams incomeLayoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
            incomeLayoutParams.topMargin = DimenUtil.dp(24);
            incomeFundView.setLayoutParams(incomeLayoutParams);
            // The income row takes getFunds(1), the gold row getFunds(2) and the stock row
            // getFunds(0), so the fund indices do not follow the ratio order.
            incomeFundView.populate(
                fragment.getString(R.string.income_fund),
                ratios[0],
                colors[0],
                target != null ? target.getFunds(1) : null,
                new TaskCallback(fragment, target, 2)
            );
            fragment.binding.sourceContainer.addView(incomeFundView);

            // One tappable label follows the income row and another follows the stock row; they
            // differ only in text and click listener.
            TextView label = new TextView(context);
            LinearLayout.LayoutParams labelLayoutParams = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelLayoutParams.topMargin = DimenUtil.dp(8);
            labelLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            label.setLayoutParams(labelLayoutParams);
            label.setPaddingRelative(DimenUtil.dp(16), DimenUtil.dp(4), DimenUtil.dp(16), DimenUtil.dp(8));
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            label.setTypeface(ResourcesCompat.getFont(context, R.font.font_primary_regular));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            label.setBackgroundResource(R.drawable.ripple_back);
            label.setText(R.string.view_top_10_fixed_fund);
            label.setOnClickListener(new ModeClickListener(owner, 1));
            fragment.binding.sourceContainer.addView(label);

            AssetSourceFundsView goldFundView = new AssetSourceFundsView(context);
            LinearLayout.LayoutParams goldLayoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
            goldLayoutParams.topMargin = DimenUtil.dp(24);
            goldFundView.setLayoutParams(goldLayoutParams);
            // When a gold fund is picked, FundSelectionListener passes getFunds(2)[index] of this
            // target to showAssetDetail, which matches the list given here. With a null target it
            // does nothing.
            goldFundView.populate(
                fragment.getString(R.string.gold_fund),
                ratios[1],
                colors[1],
                target != null ? target.getFunds(2) : null,
                new FundSelectionListener(fragment, target, 0)
            );
            fragment.binding.sourceContainer.addView(goldFundView);

            AssetSourceFundsView stockFundView = new AssetSourceFundsView(context);
            LinearLayout.LayoutParams stockLayoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
            stockLayoutParams.topMargin = DimenUtil.dp(24);
            stockFundView.setLayoutParams(stockLayoutParams);
            stockFundView.populate(
                fragment.getString(R.string.stock_fund),
                ratios[2],
                colors[2],
                target != null ? target.getFunds(0) : null,
                new ChartCallback(fragment, target, 0)
            );
            fragment.binding.sourceContainer.addView(stockFundView);

            TextView stockLabel = new TextView(context);
            LinearLayout.LayoutParams stockLabelLayoutParams = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            stockLabelLayoutParams.topMargin = DimenUtil.dp(8);
            stockLabelLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            stockLabel.setLayoutParams(stockLabelLayoutParams);
            stockLabel.setPaddingRelative(DimenUtil.dp(16), DimenUtil.dp(4), DimenUtil.dp(16), DimenUtil.dp(8));
            stockLabel.setGravity(Gravity.CENTER_HORIZONTAL);
            stockLabel.setTypeface(ResourcesCompat.getFont(context, R.font.font_primary_regular));
            stockLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            stockLabel.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            stockLabel.setBackgroundResource(R.drawable.ripple_back);
            stockLabel.setText(R.string.view_top_10_stock_fund);
            stockLabel.setOnClickListener(new FundDetailClickListener(owner, 1));
            fragment.binding.sourceContainer.addView(stockLabel);
        }

        Context context = fragment.getContext();
        // Emptied on each pass for the same reason as the source container.
        fragment.binding.actionContainer.removeAllViews();
        // The old delete button's observer goes with the button, so only the current one watches.
        fragment.viewModel.showPaymentPrompt.removeObservers(fragment.getViewLifecycleOwner());

        // A plan the user does not own gets a delete button, preceded by a buy button when the
        // plan is unpaid. An owned plan gets only a continuation button.
        if (!fragment.viewModel.isPlanOwned()) {
            if (!fragment.viewModel.isPaidPlan()) {
                MainActionButton buyFundButton = new MainActionButton(context);
                int viewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                int viewHeight = DimenUtil.dp(48);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
                layoutParams.topMargin = DimenUtil.dp(8);
                buyFundButton.setLayoutParams(layoutParams);
                buyFundButton.setText(R.string.buy_fund_ranking);
                // The buy button and the income-fund label both use ModeClickListener, with kinds
                // 2 and 1.
                buyFundButton.setOnClickListener(new ModeClickListener(owner, 2));
                fragment.binding.actionContainer.addView(buyFundButton);
            }

            WhiteActionButton deletePlanButton = new WhiteActionButton(context);
            int viewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            int viewHeight = DimenUtil.dp(48);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
            layoutParams.topMargin = DimenUtil.dp(8);
            deletePlanButton.setLayoutParams(layoutParams);
            deletePlanButton.setText(R.string.delete_plan);
            deletePlanButton.setOnClickListener(new PlanCreateClickListener(owner, 1));
            fragment.binding.actionContainer.addView(deletePlanButton);
            // The observer is tied to the view lifecycle, so it is also dropped when the
            // fragment's view is destroyed.
            fragment.viewModel.showPaymentPrompt.observe(fragment.getViewLifecycleOwner(), new DispatchObserver(deletePlanButton, 12));
        } else {
            MainActionButton continuationButton = new MainActionButton(context);
            int viewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            int viewHeight = DimenUtil.dp(48);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
            layoutParams.topMargin = DimenUtil.dp(8);
            continuationButton.setLayoutParams(layoutParams);
            continuationButton.setText(R.string.continuation);
            continuationButton.setOnClickListener(new FundDetailClickListener(owner, 2));
            fragment.binding.actionContainer.addView(continuationButton);
        }
    }

}
