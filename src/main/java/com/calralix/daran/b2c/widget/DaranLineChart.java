/*
 * A vertical layout that wraps a line chart with its own legend, a 300dp chart frame, a seek row
 * with first and last x labels, and an optional description line. The views are built once on the
 * first setData(AppointmentListHolder). Later calls only replace the data sets and restart the
 * reveal animation. The wrappers for asset values, predictions and fund ranks first fill
 * axisLabels and labelMode, then pack their series, labels and colors into a holder and pass it to
 * that setData. setChartPoint highlights one index in every series and writes the matching values
 * into the legend. It reads the same chartData, axisLabels and labelMode that the last setData
 * left behind.
 */
package com.calralix.daran.b2c.widget;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.content.ContextCompat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.common2.AppUtils;
import app.common2.DimenUtil;
import app.common2.PersianDate;
import app.common2.ShapeBuilder;
import app.fund.AnimationUpdateListener;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.AssetValue;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundRank;
import com.calralix.daran.core.model.Prediction;


import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;


import java.util.ArrayList;
import java.util.List;

import chart.AppointmentListHolder;
import chart.LineChartView;
import chart.SeekBarChangeHandler;
import chart.ChartMarker;

/* Left out with the in-place chart animation in updateChart:
import android.animation.ObjectAnimator;
import d6.a_2;
*/

/**
 * چارت خطی<br>
 * مشخصات سری داده‌ها در listRef تعریف شده‌اند
 */
public class DaranLineChart extends LinearLayout {

    /**
     * Stays null until the first setData builds the child views, and that null check is what keeps
     * the views from being built twice.
     */
    public LineChartView lineChart;
    public FrameLayout chartContainer;

    public LinearLayout legendLayout;
    public TextView pointValueView;
    /**
     * One value label per series label, indexed like the series, so setChartPoint can write series
     * j into slot j.
     */
    public TextView[] legendValueViews;
    public TextView descriptionView;

    public LinearLayout seekRow;
    public TextView minLabel;
    public TextView maxLabel;
    public AppCompatSeekBar seekBar;

    /**
     * Replaced on every setData, and read by updateChart, setChartPoint and formatValue, so those
     * always work on the latest holder.
     */
    public AppointmentListHolder chartData;

    /**
     * Holds two entries, the first and last date of the x range, for the seek row's end labels; a
     * null array or entry shows "-".
     */
    public PersianDate[] axisLabels;
    /**
     * MODE_MONTH_YEAR switches the end labels to the year and the point label to month and year;
     * any other value uses the full date. Only the wrappers set it, so a holder passed straight to
     * setData keeps the previous mode.
     */
    public int labelMode;
    private static final int MODE_MONTH_YEAR = 1;

    /**
     * Kept so the next setData can cancel an index animation that is still running.
     */
    public ValueAnimator animator;

    public DaranLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children stack top to bottom in the order they are added: legend, chart frame, seek row,
        // then the description.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Requires labels and colors with at least getSetCount() entries. Legend rows come from the
     * first holder only, so later holders should have no more series than the first. After
     * building the data sets it cancels any running animator and posts updateChart to the chart's
     * queue, so drawing happens after this call returns, once the newly added views are attached.
     */
    public void setData(AppointmentListHolder listRef) {
        this.chartData = listRef;

        if (lineChart == null) {

            //ساخت لجند (Legends)
            if (chartData.labels != null) {
                // Kind 0 gives a vertical legend in which each row puts the label and its value at
                // opposite ends. Other kinds lay the series side by side in equal-width columns.
                final boolean isVertical = chartData.kind == 0;
                legendLayout = new LinearLayout(getContext());
                legendLayout.setOrientation(isVertical? VERTICAL:HORIZONTAL);
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowLp.setMarginStart(DimenUtil.dp(15f));
                rowLp.setMarginEnd(DimenUtil.dp(15));
                legendLayout.setLayoutParams(rowLp);
                legendLayout.setGravity(Gravity.CENTER_VERTICAL);
                legendLayout.setBackgroundResource(R.color.colorBackground);
                legendLayout.setPadding(
                        DimenUtil.dp(16), DimenUtil.dp(8),
                        DimenUtil.dp(16), DimenUtil.dp(8));
                addView(legendLayout);
                // Regular cards get a leading, equally weighted text view that shows the date of
                // the highlighted point.
                if (chartData.isRegularCard()) {
                    pointValueView = createTextView("", true, Color.TRANSPARENT, true);
                    legendLayout.addView(pointValueView);
                }
                // Each series gets a colored label with its swatch and an empty value view that
                // setChartPoint fills in later.
                legendValueViews = new TextView[chartData.labels.length];
                for (int i = 0; i < legendValueViews.length; i++) {
                    // A vertical legend gets full-width horizontal rows. A horizontal legend gets
                    // zero-width vertical columns with weight 1, so that, for example, two series
                    // split the width in half.
                    LinearLayout subRow = isVertical? createRow(HORIZONTAL,LayoutParams.MATCH_PARENT,0) : createRow(VERTICAL, 0, 1);
                    legendLayout.addView(subRow);
                    subRow.addView(createTextView(chartData.labels[i], true, chartData.colors[i], false));
                    // The weighted space pushes the value view to the far end of the row.
                    if(isVertical) subRow.addView(getASpace());
                    legendValueViews[i] = createTextView("", true, Color.TRANSPARENT, false);
                    subRow.addView(legendValueViews[i]);
                }
            }

            //ساخت کادر چارت
            chartContainer = new FrameLayout(getContext());
            LinearLayout.LayoutParams frameLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimenUtil.dp(300));
            chartContainer.setLayoutParams(frameLp);
            addView(chartContainer);

            //ساخت چارت
            lineChart = new LineChartView(getContext());
            LinearLayout.LayoutParams lineChartLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lineChartLp.topMargin = -DimenUtil.dp(16f); //حذف فاصله چارت با لجند
            lineChart.setLayoutParams(lineChartLp);
            chartContainer.addView(lineChart);

            Context context = getContext();
            lineChart.setExtraLeftOffset(0);
            lineChart.setExtraTopOffset(0);
            lineChart.setExtraRightOffset(0);
            // The extra bottom offset leaves room for the x labels, which setYOffset moves 24dp
            // down.
            lineChart.setExtraBottomOffset(24);
            lineChart.setNoDataTextTypeface(ResourcesCompat.getFont(context, R.font.font_primary_regular));
            lineChart.setNoDataTextColor(ContextCompat.getColor(context, R.color.textSecondary));
            lineChart.setNoDataText(getResources().getString(R.string.no_data));
            lineChart.getDescription().setEnabled(false);

            // With touch off, highlights appear only through setChartPoint; the marker then draws
            // them.
            lineChart.setTouchEnabled(false);
            // The marker takes the first holder's colors, because this block runs only once.
            ChartMarker chartMrkr = new ChartMarker(chartData.colors);
            lineChart.setMarker(chartMrkr);
            lineChart.setDrawMarkers(true);
            lineChart.setDragDecelerationFrictionCoef(0.9f);
            lineChart.setDragEnabled(false);
            lineChart.setScaleEnabled(false);
            lineChart.setDrawGridBackground(false);
            lineChart.setHighlightPerDragEnabled(false);
            lineChart.setPinchZoom(false);

            //محور افقی
            XAxis xAxis = lineChart.getXAxis();
            Typeface typeface = ResourcesCompat.getFont(context, R.font.font_primary_regular);
            xAxis.setTypeface(typeface);  //قلم محور افقی
            xAxis.setTextSize(Utils.convertDpToPixel(11.0f)); // اندازه نوشته‌های محور افقی
            xAxis.setTextColor(ContextCompat.getColor(context, R.color.textPrimary)); // رنگ نوشته‌های محور افقی
            xAxis.setDrawGridLines(true); //رسم خطوط عمودی محور افقی
            xAxis.setDrawLabels(true); //رسم برچسب، محور افقی
            xAxis.setAxisLineWidth(Utils.convertDpToPixel(1f)); //عرض خط محور افقی
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.colorThirdVariant)); // رنگ خط‌های در محور افقی
            xAxis.setGridColor(ContextCompat.getColor(context, R.color.colorBackground2)); // رنگ خط‌های افقی
            xAxis.setGridLineWidth(Utils.convertDpToPixel(1f)); // عرض خط‌های افقی
            xAxis.setYOffset(Utils.convertDpToPixel(24f));
            xAxis.setDrawAxisLine(false);

            //محور عمودی سمت چپ
            YAxis yAxisLeft = lineChart.getAxisLeft();
            yAxisLeft.setDrawAxisLine(false);
            yAxisLeft.setDrawGridLines(true); //رسم خطوط افقی محور عمودی
            yAxisLeft.setDrawLabels(true); // محور عمودی با اعداد نمایش داده می‌شود
            yAxisLeft.setAxisLineColor(ContextCompat.getColor(context, R.color.colorThirdVariant)); // رنگ خط‌های محور عمودی
            yAxisLeft.setGridColor(ContextCompat.getColor(context, R.color.colorBackground2)); // رنگ خط‌های افقی
            yAxisLeft.setGridLineWidth(Utils.convertDpToPixel(1f)); // عرض خط‌های افقی
            yAxisLeft.setAxisLineWidth(Utils.convertDpToPixel(1f)); // عرض خط ردیف
            YAxis yAxisRight = lineChart.getAxisRight();
            yAxisRight.setDrawAxisLine(false);
            yAxisRight.setDrawGridLines(false);
            yAxisRight.setDrawLabels(false); // سمت راست، محور عمودی، مخفی می‌شود

            //گرفتن لجند ها
            Legend l = lineChart.getLegend();
            l.setForm(Legend.LegendForm.NONE);
            // The chart's built-in legend is turned off because the legend views above take its
            // place.
            l.setEnabled(false);

            //seekBar
            seekRow = new LinearLayout(getContext());
            seekRow.setOrientation(HORIZONTAL);
            LinearLayout.LayoutParams seekRowLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            seekRowLp.setMarginStart(DimenUtil.dp(16));
            seekRowLp.setMarginEnd(DimenUtil.dp(16));
            seekRow.setLayoutParams(seekRowLp);
            seekRow.setGravity(Gravity.CENTER_VERTICAL);
            // Forced left to right so the first date sits at the left and the last at the right,
            // whatever the app's layout direction.
            seekRow.setLayoutDirection(LAYOUT_DIRECTION_LTR);

            addView(seekRow);

            minLabel = createTextView("", false, Color.TRANSPARENT, false);
            minLabel.setPadding(DimenUtil.dp(8), 0, DimenUtil.dp(8), 0);
            setTextBackground(minLabel);
            seekRow.addView(minLabel);

            seekBar = new AppCompatSeekBar(getContext(), null);
            LinearLayout.LayoutParams seekBarLp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            seekBarLp.weight = 1;
            seekBarLp.setMarginStart(DimenUtil.dp(4));
            seekBarLp.setMarginEnd(DimenUtil.dp(4));
            seekBar.setLayoutParams(seekBarLp);

            // The thumb is an outlined rounded rectangle with a 24dp inset on each side.
            ShapeBuilder shapeBuilder3 = new ShapeBuilder();
            shapeBuilder3.setStrokeWidth(2);
            shapeBuilder3.setStrokeColor(getContext(), R.color.colorThirdVariant);
            shapeBuilder3.setCornerRadius(12);
            shapeBuilder3.setHorizontalInset(DimenUtil.dp(24));
            shapeBuilder3.setVerticalInset(DimenUtil.dp(24));
            Drawable drawable3 = shapeBuilder3.build();
            seekBar.setThumb(drawable3);
            seekRow.addView(seekBar);

            // Seek bar changes go to SeekBarChangeHandler, which gets this chart.
            seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this));

            maxLabel = createTextView("", false, Color.TRANSPARENT, false);
            maxLabel.setPadding(DimenUtil.dp(8), 0, DimenUtil.dp(8), 0);
            setTextBackground(maxLabel);
            seekRow.addView(maxLabel);
        }

        // A raw list is used because LineData takes a list of data set interfaces while
        // LineDataSet objects are added.
        List iLineDataSets = new ArrayList<>();
        //تعریف دیتاست
        for (int i = 0; i < chartData.getSetCount(); i++) {
            // Each series becomes one data set plotted against the left axis, with its label as
            // the set's name.
            LineDataSet set = new LineDataSet((List<Entry>) chartData.getPoints(i), chartData.labels[i]);
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            set.setMode(LineDataSet.Mode.LINEAR);
            set.setCubicIntensity(0.05f);
            set.setDrawValues(false);
            set.setDrawFilled(false);
            int lineColor = chartData.colors[i];
            set.setColor(lineColor);
            set.setDrawCircleHole(false);

            //نقاط خط‌ها
            set.setLineWidth(Utils.convertDpToPixel(2f));
            set.setHighLightColor(chartData.colors[i]);
            set.setDrawCircles(false);
            set.setCircleHoleColor(Color.WHITE);

            //خط عمودی هایلایت
            set.setDrawHorizontalHighlightIndicator(false);
            set.setHighlightLineWidth(Utils.convertDpToPixel(1f));
            // This second call overrides the series color set above, so the vertical highlight
            // line is colorThirdVariant for every series.
            set.setHighLightColor(ContextCompat.getColor(getContext(), R.color.colorThirdVariant));

            iLineDataSets.add(set);
        }
        //اگر از قبل انیمیشنی در جریان باشد، کنسل می‌شود
        if (animator != null) animator.cancel();
        //رسم چارت و شروع انیمیشن
        lineChart.post(() -> updateChart(iLineDataSets));
    }

    /**
     * Installs the data, then sizes the seek bar to the first series: a first series of 12 points
     * gives max 11. It shows or hides the seek row, and starts the 700 ms x reveal together with
     * an integer animator over the same index range.
     */
    private void updateChart(List iLineDataSets) {
        LineData data = new LineData(iLineDataSets);
        lineChart.setData(data);

        // Only the first series is measured, so every series is expected to have at least as many
        // points.
        int maxPointValue = chartData.getPoints(0).size() - 1;
        // An empty first series stops here after setting the data, with no seek bar change or
        // animation.
        if (maxPointValue < 0) return;
        seekBar.setMax(maxPointValue);
        // The seek row appears only with two or more points, because a single point has no range
        // to scrub.
        if (chartData.getSetCount() > 0 && chartData.getPoints(0).size() > 1) { //show seekBar
            seekRow.setVisibility(VISIBLE);
            minLabel.setText(getXMinLabelText());
            maxLabel.setText(getXMaxLabelText());
        } else {
            seekRow.setVisibility(GONE);
        }

        //انیمیشن رسم تدریجی چارت در راستای محور افقی
        /* Left out: the chart stand-in keeps its animator to itself; animateX below runs the same 700 ms reveal. The
           first commit animated the phase in place:
        a_2 chartAnimator = lineChart.M;
        ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0f, 1f);
        phaseAnimator.setInterpolator(d6.b_2.a);
        phaseAnimator.setDuration(700);
        phaseAnimator.addUpdateListener(chartAnimator.a);
        phaseAnimator.start();
        */

        lineChart.animateX(700);
        // ValueAnimator.ofInt emits the indices from 0 to the last index over the same 700 ms that
        // animateX uses, so the index runs in step with the line being revealed.
        animator = ValueAnimator.ofInt(0, chartData.getPoints(0).size() - 1).setDuration(700);
        animator.addUpdateListener(new AnimationUpdateListener(this, 1));
        animator.start();
    }

    /**
     * Shows the first date as its year alone in month-year mode, or as the full date otherwise.
     */
    private String getXMinLabelText() {
        if (axisLabels == null || axisLabels[0] == null) {
            return "-";
        }
        if (labelMode == MODE_MONTH_YEAR) {
            return String.valueOf(axisLabels[0].year);
        }
        return String.valueOf(axisLabels[0].formatFull());
    }

    /**
     * Mirrors getXMinLabelText for the last date in axisLabels.
     */
    private String getXMaxLabelText() {
        if (axisLabels == null || axisLabels[1] == null) {
            return "-";
        }
        if (labelMode == MODE_MONTH_YEAR) {
            return String.valueOf(axisLabels[1].year);
        }
        return String.valueOf(axisLabels[1].formatFull());
    }

    private String getYMinLabelText() {

        return "0" + '%';
    }

    /**
     * Finds the index of the largest y in the first series and formats that entry with
     * formatValue. The search starts from 0, so if no y is positive, index 0 is used. For y values
     * 3, 7, 5 the result is index 1.
     */
    private String getYMaxLabelText() {
        int max = 0;
        float maxVal = 0;
        int setSize = chartData.getPoints(0).size();
        for (int i = 0; i < setSize; i++) {
            Entry entry = chartData.getPoints(0).get(i);
            if (entry.getY() > maxVal) {
                maxVal = entry.getY();
                max = i;
            }
        }
        return formatValue(0, max);
    }

    //this will call from time seek bar animation
    public static void showChartPoint(DaranLineChart list, int pos) {
        // Static entry point that takes the chart instance and moves its highlight to pos.
        list.setChartPoint(pos);
    }

    /**
     * point must be a valid list index in every series, since formatValue reads each series at
     * that index.
     */
    private void setChartPoint(int point) {
        if (chartData.isRegularCard()) {
            // The date comes from the data object of the first series' entry. The placeholder
            // point from an empty asset list has none, so it shows "-".
            PersianDate date = (PersianDate) chartData.getPoints(0).get(point).getData();
            String pointText;
            if (date == null) {
                pointText = "-";
            } else {
                pointText = labelMode == MODE_MONTH_YEAR ? date.formatMonthYear() : date.formatFull();
            }
            pointValueView.setText(pointText);
        }
        // One highlight per series, all at the same x, with each legend value updated in the same
        // pass.
        Highlight[] highlights = new Highlight[chartData.getSetCount()];
        for (int j = 0; j < highlights.length; j++) {
            // The point index is used as the x value, which matches series whose entry x is their
            // list position. A stack index of -1 means no stacked bar entry.
            highlights[j] = new Highlight(point, j, -1);
            legendValueViews[j].setText(formatValue(j, point));
        }
        /* Left out: the chart stand-in keeps its highlight list to itself; highlightValues below sets it and
           redraws. The first commit set it in place:
        lineChart.S = highlights;
        lineChart.setLastHighlighted(highlights);
        lineChart.invalidate();
        */

        lineChart.highlightValues(highlights);
    }

    /**
     * Looks up entry point in series index and formats its y value. Kind 1 gives a percentage via
     * FundRank; every other kind gives a currency string with the given suffix.
     */
    public final String formatValue(int index, float point) {
        // The float index is truncated to int, so 3.9 reads entry 3.
        float y = chartData.getPoints(index).get((int) point).getY();
        String yText;
        if (chartData.kind == 1) {
            yText = FundRank.getValueAtMonthYAxis(y) + "%";
        } else {
            yText = AppUtils.formatCurrencyWithSuffix(y, "\u062a");
        }
        return yText;
    }

    /**
     * Gives the seek row's end labels a rounded colorBackground fill.
     */
    private void setTextBackground(View v) {
        ShapeBuilder shapeBuilder1 = new ShapeBuilder();
        shapeBuilder1.setColor(getContext(), R.color.colorBackground);
        shapeBuilder1.setCornerRadius(4);
        shapeBuilder1.applyTo(v);
    }

    /**
     * A weight is set only when it is positive, so a weight of 0 leaves the width as given.
     */
    public final LinearLayout createRow(int orientation, int width, int weight) {
        LinearLayout subRow = new LinearLayout(getContext());
        subRow.setOrientation(orientation);
        LinearLayout.LayoutParams subRowLp = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
        if(weight > 0)
        subRowLp.weight = weight;
        subRow.setLayoutParams(subRowLp);
        subRow.setGravity(Gravity.CENTER_HORIZONTAL);
        return subRow;
    }

    /**
     * A zero-size view with weight 1 that takes all spare space in its row.
     */
    private Space getASpace(){
        Space space = new Space(getContext());
        LinearLayout.LayoutParams spaceLp = new LinearLayout.LayoutParams(0, 0);
        spaceLp.weight = 1;
        space.setLayoutParams(spaceLp);
        return space;
    }

    /**
     * Builds the shared 12sp text style. indicator picks primary or secondary text color. A color
     * other than Color.TRANSPARENT adds a rounded swatch at the start edge. weighted makes the
     * view share width equally and centers its text.
     */
    public final TextView createTextView(String text, boolean indicator, int colorToIndicate, boolean weighted) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(weighted? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (weighted) {
            tvLp.weight = 1;
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        textView.setLayoutParams(tvLp);
        textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_primary_regular)); //قلم تمام نوشته‌ها
        textView.setTextColor(ContextCompat.getColor(getContext(), indicator ? R.color.textPrimary : R.color.textSecondary)); // رنگ اعداد روی عکس
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12); //12 sp= 12*Density
        textView.setText(text);
        // Because Color.TRANSPARENT is 0, a series color of exactly 0 gets no swatch.
        if (colorToIndicate != Color.TRANSPARENT) {
            ShapeBuilder shapeBuilder = new ShapeBuilder();
            shapeBuilder.setColor(colorToIndicate);
            shapeBuilder.setHorizontalInset(DimenUtil.dp(8));
            shapeBuilder.setVerticalInset(DimenUtil.dp(8));
            shapeBuilder.setCornerRadius(4);
            Drawable dr = shapeBuilder.build();
            textView.setCompoundDrawablePadding(DimenUtil.dp(4));
            // The relative start drawable places the swatch on the leading side in both
            // left-to-right and right-to-left layouts.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(dr, null, null, null);
        }
        return textView;
    }

    /**
     * Plots one asset series whose x is the list position, whose y is the amount, and whose data
     * object is the entry's date for the point label.
     */
    public void setData(List<AssetValue> values) {
        List<Entry> points = new ArrayList<>();

        double maxVal = 0;
        double minVal = Double.MAX_VALUE;
        int j = 0;
        for (AssetValue av : values) {
            points.add(new Entry(j, (float) av.amount, av.persianDate));
            if (av.amount > maxVal) maxVal = av.amount;
            if (av.amount < minVal) minVal = av.amount;
            j++;
        }
        int size = values.size();
        // The end labels become the first and last asset dates, shown in full because labelMode is
        // 0.
        if (size > 0) {
            labelMode = 0;
            axisLabels = new PersianDate[2];
            axisLabels[0] = values.get(0).persianDate;
            axisLabels[1] = values.get(size - 1).persianDate;
        }

        // An empty list gets one point at x 0 and y 0, so the chart has data; axisLabels then keep
        // their previous value.
        if (values.isEmpty()) {
            points.add(new Entry(j, 0f));
        }

        //تنظیم دیتای لازم برای چارت خطی
        AppointmentListHolder listRef = new AppointmentListHolder();
        // Kind 2 gives a horizontal legend and currency formatting.
        listRef.kind = 2;
        listRef.addPoints(points);
        listRef.labels = new String[]{getContext().getString(R.string.asset)};
        listRef.colors = new int[]{ContextCompat.getColor(getContext(), R.color.colorPrimary)};
        setData(listRef);
    }

    /**
     * Sets the text shown under the chart.
     */
    public void setDescription(String text) {
        // The view is created on the first call and appended after whatever children exist at that
        // moment, then only its text changes.
        if (descriptionView == null) {
            descriptionView = createTextView(text, false, Color.TRANSPARENT, false);
            descriptionView.setPadding(0, DimenUtil.dp(8), 0, 0);
            addView(descriptionView);
        }
        descriptionView.setText(text);
    }

    /**
     * Plots the optimistic, normal and pessimistic views as three series whose x is the month and
     * whose data object is the projected date. The legend labels and colors follow that same
     * order.
     */
    public void setData(Prediction data) {
        List<List<Prediction.PredictionValue>> values = new ArrayList<>();
        values.add(data.optimisticView);
        values.add(data.normalView);
        values.add(data.pessimisticView);
        List<List<Entry>> dataSet = new ArrayList<>();
        dataSet.add(new ArrayList<>());
        dataSet.add(new ArrayList<>());
        dataSet.add(new ArrayList<>());
        int size = data.normalView.size();
        if (size > 0) {
            labelMode = MODE_MONTH_YEAR;
            axisLabels = new PersianDate[2];
            axisLabels[0] = new PersianDate();
            // The end label is the start date moved by the last month of the normal view. For a
            // last month of 24 it is the start plus 24 months, shown as a year.
            axisLabels[1] = axisLabels[0].addMonths(data.normalView.get(size - 1).month);
        }

        for (int i = 0; i < values.size(); i++) {
            int size1 = values.get(i).size();
            for (int j = 0; j < size1; j++) {
                Prediction.PredictionValue pv = values.get(i).get(j);
                // Each point's date is computed from the same start date as the end labels, so the
                // point label and the seek row agree.
                PersianDate predictDate = axisLabels[0].addMonths(pv.month);
                Entry point = new Entry(pv.month, (float) pv.valueAtMonth, predictDate);
                dataSet.get(i).add(point);
            }
        }
        AppointmentListHolder listRef = new AppointmentListHolder();
        listRef.addPoints(dataSet.get(0));
        listRef.addPoints(dataSet.get(1));
        listRef.addPoints(dataSet.get(2));
        String[] labels = new String[]{getContext().getString(R.string.optimistic), getContext().getString(R.string.realistic), getContext().getString(R.string.pessimistic)};
        int[] colors = new int[]{ContextCompat.getColor(getContext(), R.color.colorPrimaryVariant),
                ContextCompat.getColor(getContext(), R.color.colorPrimary), ContextCompat.getColor(getContext(), R.color.colorThird)};
        listRef.labels = labels;
        listRef.colors = colors;
        setData(listRef);
    }

    /**
     * Plots the fund's monthly values against a comparison series chosen by riskIndex, then adds a
     * title under the chart. Both series use the list position as x, and kind 1 formats values as
     * percentages.
     */
    public final void bindFundRank(FundAsset asset, FundRank fundRank, int riskIndex) {
        Context context = getContext();
        ArrayList<Entry> entries1 = new ArrayList<>();
        ArrayList<Entry> entries2 = new ArrayList<>();
        int id = R.string.bank_interest;
        List<FundRank.FundRankValue> fundRankValue1;
        List<FundRank.FundRankValue> fundRankValue2;
        String[] labels;
        int[] colors;
        String title;
        // Cases 1 and 2 compare against statisticMultiplierReturnList and case 3 against
        // rankingFundAverage. Case 2 also names the comparison after the asset type.
        switch (riskIndex) {
            case 1:
                fundRankValue1 = fundRank.getValueAtMonthList;
                fundRankValue2 = fundRank.statisticMultiplierReturnList;
                labels = new String[]{
                        context.getString(R.string.fund_interest),
                        context.getString(R.string.bank_interest),
                };
                colors = new int[]{
                        ContextCompat.getColor(context, R.color.colorPrimary),
                        ContextCompat.getColor(context, R.color.colorThird),
                };
                title = context.getString(R.string.saving_account_chart_title);
                break;
            case 2:
                fundRankValue1 = fundRank.getValueAtMonthList;
                fundRankValue2 = fundRank.statisticMultiplierReturnList;
                // Types 0, 1 and 2 name the comparison as an index, bank interest or a gold coin;
                // the result goes into both the second label and the title.
                switch (asset.type) {
                    case 0:
                        id = R.string.index;
                        break;
                    case 1:
                        id = R.string.bank_interest;
                        break;
                    case 2:
                        id = R.string.gold_coin;
                        break;
                    default:
                        id = 0;
                        break;
                }

                labels = new String[]{
                        context.getString(R.string.fund_raise),
                        context.getString(R.string.raise_x, context.getString(id)),
                };
                colors = new int[]{
                        ContextCompat.getColor(context, R.color.colorPrimary),
                        ContextCompat.getColor(context, R.color.colorPrimaryVariant),
                };
                title = context.getString(R.string.fund_info_chart_title_1_x, context.getString(id));
                break;
            case 3:
                fundRankValue1 = fundRank.getValueAtMonthList;
                fundRankValue2 = fundRank.rankingFundAverage;
                labels = new String[]{
                        context.getString(R.string.fund_raise),
                        context.getString(R.string.ten_fund_raise)
                };
                colors = new int[]{
                        ContextCompat.getColor(context, R.color.colorPrimary),
                        ContextCompat.getColor(context, R.color.colorPrimaryVariant),
                };
                title = context.getString(R.string.fund_info_chart_title_2_x, asset.getAssetTypeTitle(context));
                break;
            // Any other riskIndex returns here and leaves the chart, labels and description as
            // they were.
            default:
                return;
        }
        int i = 0;
        for (FundRank.FundRankValue val : fundRankValue1) {
            // x is the position in the list, so setChartPoint's index matches entry x.
            entries1.add(new Entry(i, val.valueAtMonth, val.getDate()));
            i++;
        }
        i = 0;
        for (FundRank.FundRankValue val : fundRankValue2) {
            entries2.add(new Entry(i, val.valueAtMonth, val.getDate()));
            i++;
        }

        // The end labels come from the first and last dates of the fund's own series and are shown
        // as years.
        int size = fundRankValue1.size();
        if (size > 0) {
            labelMode = MODE_MONTH_YEAR;
            axisLabels = new PersianDate[2];
            axisLabels[0] = fundRankValue1.get(0).getDate();
            axisLabels[1] = fundRankValue1.get(size - 1).getDate();
        }

        AppointmentListHolder listRef = new AppointmentListHolder();
        listRef.kind = 1;
        listRef.addPoints(entries1);
        listRef.addPoints(entries2);
        listRef.labels = labels;
        listRef.colors = colors;
        setData(listRef);
        // Runs after setData, so on the first call the description is added below the seek row.
        setDescription(title);
    }

}
