/*
 * A LineChart subclass with only the Context constructor, so it is built in code and cannot be
 * inflated from XML.
 */
package chart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The line chart that DaranLineChart builds in code.
 */
public final class LineChartView extends LineChart {
    public LineChartView(Context context) {
        super(context);
    }
}
