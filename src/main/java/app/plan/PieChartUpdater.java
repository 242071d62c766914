package app.plan;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Shows the label of the tapped slice in the chart centre; with nothing selected the first slice
 * stays highlighted while the chart has data.
 */
public final class PieChartUpdater implements OnChartValueSelectedListener {
	
	public final AssetAllocationFragment owner;
	public final List items;
	public final PieChart chart;
	
	@Override
	public void onValueSelected(final Entry entry, final Highlight highlight) {
		// Slices follow the labels list in order, so the highlight index picks the label.
		int index = (int) highlight.getX();
		if (index >= 0 && index < items.size()) {
			chart.setCenterText((String) items.get(index));
		}
	}
	
	@Override
	public void onNothingSelected() {
		PieChart chart2 = this.chart;
		// With no entries the chart gets no value object, otherwise a fresh one.
		if (chart2.getData() == null || chart2.getData().getEntryCount() <= 0) {
			chart2.highlightValue(null);
		} else {
			chart2.highlightValue(new Highlight(0, 0, -1));
		}
	}
	
	public PieChartUpdater(final AssetAllocationFragment owner, final List items, final PieChart chart) {
		this.owner = owner;
		this.items = items;
		this.chart = chart;
	}
}
