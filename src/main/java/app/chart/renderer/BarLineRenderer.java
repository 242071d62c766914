/*
 * Base for bar and line renderers. It checks whether an entry lies within a data set and whether a
 * set's values or icons should be drawn. Its XBounds maps the chart's visible x range to entry
 * indices.
 */
package app.chart.renderer;

import animation.ChartAnimator;
import charts.BarLineChart;
import chartutils.ViewPortHandler;
import data.DataSet;
import data.Entry;
import dataset.IndexedDataSet;
import dataset.VisualDataSet;
import provider.BarLineDataProvider;

public abstract class BarLineRenderer extends BaseRenderer {
    public XBounds bounds = new XBounds();


    public BarLineRenderer(ChartAnimator chart, ViewPortHandler viewPortHandler) {
        super(chart, viewPortHandler);
    }


    public final boolean isInBoundsX(Entry e, IndexedDataSet trans) {
        if (e == null) {
            return false;
        }

        // The entry counts as in bounds when its index is below the set's entry count. A null
        // entry is never in bounds.
        float entryIndex = trans.getEntryIndex(e);
        float highestVisibleXY = trans.getEntryCount() *
                1.0F;
        return !(entryIndex >= highestVisibleXY);
    }


    /**
     * Returns true if the DataSet values should be drawn, false if not.
     */
    public final boolean isDataSetDrawable(VisualDataSet dataSet) {
        return dataSet.isVisible() && (dataSet.isDrawValuesEnabled() || dataSet.isDrawIconsEnabled());
    }



    public final class XBounds {
        public int min;
        public int max;
        public int range;

        public final void calcMinMax(BarLineDataProvider chart, IndexedDataSet trans) {
            // phaseY always evaluates to 1, so range is simply max minus min.
            float phaseY = Math.max(0f, Math.min(1f, 1f));
            BarLineChart barLineChart = (BarLineChart) chart;
            float low = barLineChart.getLowestVisibleX();
            float high = barLineChart.getHighestVisibleX();

            // Rounding DOWN at the low edge and UP at the high edge picks entries at or just
            // beyond the visible range. A missing entry yields index 0.
            Entry entryFrom = trans.getEntryForXValue(low, Float.NaN, DataSet.Rounding.DOWN);
            Entry entryTo = trans.getEntryForXValue(high, Float.NaN, DataSet.Rounding.UP);

            this.min = entryFrom == null ? 0 : trans.getEntryIndex(entryFrom);
            this.max = entryTo == null ? 0 : trans.getEntryIndex(entryTo);
            range = (int) ((this.max - this.min) * phaseY);
        }
    }
}
