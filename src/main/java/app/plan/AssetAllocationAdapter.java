/*
 * Binds a list of ListItem rows of four kinds to a RecyclerView: headers, a paged campaign
 * carousel with an indicator, a progress row with retry, and plan cards that show a pie chart,
 * title, divider and icon. getItemViewType picks the kind from the item, createBinding inflates
 * the matching layout, and onBindItem fills it using the same tests. The carousel's pager, page
 * count, current page and a delayed task on the shared Handler live in adapter fields, so only one
 * carousel row is tracked at a time, and onViewRecycled releases them. Card clicks reach
 * onItemClick, which forwards to the optional ItemListener.
 */
package app.plan;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import appointments.ClickHandler;
import app.ui.binding.PagerIndicatorBinding;
import app.ui.binding.PortfolioChartBinding2;
import app.ui.binding.ProgressBaseBinding;
import app.common2.ItemListener;
import app.common2.ShapeBuilder;
import app.ui.BaseBindingAdapter;
import app.ui.BindingViewHolder;

import com.calralix.daran.b2c.R;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public final class AssetAllocationAdapter extends BaseBindingAdapter {

    /**
     * May be null; onItemClick then does nothing.
     */
    public final ItemListener<ListItem> itemListener;

    public final Handler handler = new Handler();

    /**
     * Posted on handler 7000 ms after a carousel with more than one page is bound, and removed
     * when that row is rebound or recycled.
     */
    public final androidx.activity.ScreenTask autoScrollTask = new androidx.activity.ScreenTask(this, 5);

    public ViewPager2 pager;

    public int pageCount;

    public int currentPage;

    public AssetAllocationAdapter(List<ListItem> items,
                                  ItemListener<ListItem> itemListener) {
        super(items);

        this.itemListener = itemListener;
    }

    /**
     * The tests run in order, so a header that also matches the campaign or fund test still gets
     * type 0; anything that is neither header, campaign nor fund is type 1, the plan card.
     */
    @Override
    public int getItemViewType(int position) {
        final ListItem item = (ListItem) getItem(position);
        if (item.isHeader) {
            return 0;
        } else if (item.isCampaignType()) {
            return 2;
        } else if (item.isFundType()) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only a recycled campaign row drops the pager reference and removes any pending post of
        // the task, so the task goes with the row.
        if (((ListItem) ((BindingViewHolder) holder).item).isCampaignType()) {
            pager = null;
            handler.removeCallbacks(autoScrollTask);
        }
    }

    @Override
    public void onBindItem(BindingViewHolder holder, int position) {
        final ListItem item = (ListItem) getItem(position);
        // Header rows have nothing to bind.
        if (item.isHeader) {
            return;
        }
        if (item.isCampaignType()) {
            // Stored for the indicator visibility below and for the delayed task; a single page
            // hides the indicator and skips the timer.
            pageCount = item.campaigns.size();

            final ViewPager2 pager = ((PagerIndicatorBinding) holder.getBinding()).pager;
            this.pager = pager;
            final CampaignAdapter adapter = new CampaignAdapter(
                    item.campaigns,
                    new ItemClickListener(this, position));
            pager.setAdapter(adapter);
            pager.setOffscreenPageLimit(2);

            ((PagerIndicatorBinding) holder.getBinding()).indicatorView.setupWithViewPager(pager);
            ((PagerIndicatorBinding) holder.getBinding()).indicatorView.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);

            // Posted so it runs after layout, when the pager has a width: DeferredAction kind 0
            // sets the pager height to (width minus both paddings minus dpToPx(16)) / 2.8 plus
            // dpToPx(16); for a width of 1080, no padding and dpToPx(16) = 48, that is 1032 / 2.8
            // = 368, then 416.
            pager.post(new DeferredAction(this, pager, 0));

            // Keeps the adapter's currentPage and the item's sortOrder in step with the page the
            // user lands on.
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    item.sortOrder = position;
                }
            });
            if (pageCount > 1) {
                // Removing first keeps at most one pending copy of the task when the row is bound
                // again.
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, 7000L);
            }
            return;
        }
        if (item.isFundType()) {
            final ProgressBaseBinding binding = (ProgressBaseBinding) holder.getBinding();
            // item.index is passed as the progress view's status; retry clicks go to
            // DaysClickListener with this row's position.
            binding.progressView.setStatus(item.index);
            binding.progressView.setOnRetryButtonListener(new DaysClickListener(this, position, 0));
            return;
        }
        // createBinding builds every type other than 0, 2 and 3 as a PlanItemHolder, so this cast
        // holds for the plan cards.
        PlanItemHolder planHolder = (PlanItemHolder) holder;
        int dividerColorResId = R.color.colorPrimaryVariant;
        // Tested in the order amount, registered, target: an amount item gets no chart update, a
        // registered one shows a single full slice, one with a target shows its allocation, and an
        // item with none of these gets setWidth(0) and the third divider color.
        if (item.hasAmount()) {
            planHolder.postWidthUpdate();
        } else if (item.isRegistered()) {
            planHolder.postWidthUpdate();

            // A registered item draws one slice of 100%, and the other two slices are zero.
            int[] percentage = new int[]{100, 0, 0};
            final int[] colors = planHolder.itemView.getResources().getIntArray(R.array.asset_colors);
            setupPieChart(
                    ((PortfolioChartBinding2) planHolder.binding).pieChart,
                    percentage,
                    colors);
        } else if (item.hasTarget()) {
            planHolder.postWidthUpdate();

            final int[] percentage = ((ListItem) planHolder.item).target.getAssetAllocationPercent();
            final int[] colors = planHolder.itemView.getResources().getIntArray(R.array.asset_colors);
            setupPieChart(
                    ((PortfolioChartBinding2) planHolder.binding).pieChart,
                    percentage,
                    colors);
        } else {
            planHolder.setWidth(0);
            dividerColorResId = R.color.colorThirdVariant;
        }
        TextView titleView = ((PortfolioChartBinding2) planHolder.binding).titleView;
        final ListItem item2 = (ListItem) getItem(position);
        final Context context = planHolder.itemView.getContext();
        String title;
        // Same order as above; items with only a target and items with nothing share the
        // asset-allocation title.
        if (item2.hasAmount()) {
            title = context.getString(R.string.asset);
        } else if (item2.isRegistered()) {
            title = context.getString(R.string.constant_income);
        } else {
            title = context.getString(R.string.asset_allocation);
        }
        titleView.setText(title);

        // Set divider color:
        ((PortfolioChartBinding2) planHolder.binding).dividerView.setBackgroundResource(dividerColorResId);

        // Set icon:
        final boolean type = item.type == 2;
        // Type 2 items get the variant pattern; every other type gets the plain one.
        int iconResId = type ? R.drawable.account_pattern_variant : R.drawable.account_pattern;
        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(iconResId);
        request.fit();
        request.centerInside();
        request.into(((PortfolioChartBinding2) planHolder.binding).iconView, null);
    }

    @Override
    public BindingViewHolder<ViewDataBinding, ListItem> createBinding(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return BindingViewHolder.create(
                    parent,
                    R.layout.accounts_fragment_header_list_item);
        } else if (viewType == 2) {
            return BindingViewHolder.create(
                    parent,
                    R.layout.accounts_fragment_campaign_list_item);
        } else if (viewType == 3) {
            return BindingViewHolder.create(
                    parent,
                    R.layout.accounts_fragment_progress_list_item);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            PortfolioChartBinding2 binding = PortfolioChartBinding2.inflate(
                    layoutInflater,
                    parent,
                    false);
            PlanItemHolder planHolder = new PlanItemHolder(binding);

            // These chart settings are applied once per holder here, not on each bind: touches,
            // rotation and tap highlights are off, the rotation is fixed at 180 degrees, the hole
            // is transparent, and there is no legend or entry labels.
            PieChart pieChart = binding.pieChart;
            pieChart.getDescription().setEnabled(false);

            pieChart.setTouchEnabled(false);
            pieChart.setDrawCenterText(false);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(Color.TRANSPARENT);
            pieChart.setRotationEnabled(false);
            pieChart.setRotationAngle(180);
            pieChart.setHighlightPerTapEnabled(false);
            pieChart.setDrawEntryLabels(false);

            final Legend legend = pieChart.getLegend();
            legend.setForm(Legend.LegendForm.EMPTY);
            legend.setEnabled(false);

            // Both the root layout and the card forward clicks through ClickHandler with this
            // holder.
            binding.rootLayout.setOnClickListener(new ClickHandler(this, planHolder, 2));
            binding.cardView.setOnClickListener(new ClickHandler(this, planHolder, 2));

            ShapeBuilder shapeBuilder = new ShapeBuilder();
            shapeBuilder.setColor(planHolder.itemView.getContext(), R.color.colorBackgroundVariant);
            shapeBuilder.setCornerRadius(planHolder.itemView.getResources().getInteger(R.integer.corner_radius));
            shapeBuilder.applyTo(binding.rootLayout);

            return planHolder;
        }
    }

    public void onItemClick(int position) {
        if (itemListener != null) {
            itemListener.onItemChanged(position, 0, (ListItem) getItem(position));
        }
    }

    /**
     * Reads exactly the first three percentages, so the array must hold at least three. A slice
     * with a positive share gets a label such as "40%", and a zero slice gets a null label. Colors
     * are applied in array order, one per slice.
     */
    public void setupPieChart(PieChart chart, int[] percentage, int[] colors) {
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            String label = null;
            if (percentage[i] > 0) {
                label = percentage[i] + "%";
            }
            entries.add(new PieEntry(percentage[i], label));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.calcMinMax();
        final ArrayList<Integer> itemColors = new ArrayList<>();
        for (int color : colors) {
            itemColors.add(color);
        }
        dataSet.setColors(itemColors);

        PieData chartData = new PieData(dataSet);
        chartData.setDrawValues(false);

        chart.setData(chartData);
        chart.invalidate();
    }
}
