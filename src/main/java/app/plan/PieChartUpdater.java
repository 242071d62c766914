package app.plan;

import com.github.mikephil.charting.charts.PieChart;

import java.util.List;

/**
 * Refreshes the pie chart depending on whether it has any data.
 */
public final class PieChartUpdater implements l6.d_2 {
	
	public final AssetAllocationFragment owner;
	public final List items;
	public final PieChart chart;
	
	@Override
	public void a() {
		e6.b_2 chart2 = this.chart;
		// With no entries the chart gets no value object, otherwise a fresh one.
		if (chart2.t.c() <= 0) {
			chart2.h(null);
		} else {
			chart2.h(new i6.b_2());
		}
	}
	
	public PieChartUpdater(final AssetAllocationFragment owner, final List items, final PieChart chart) {
		this.owner = owner;
		this.items = items;
		this.chart = chart;
	}
}
