/*
 * Forwards every progress change of the seek bar to DaranLineChart.showChartPoint, passing the raw
 * progress value. Touch start and stop do nothing.
 */
package chart;

import android.widget.SeekBar;

import com.calralix.daran.b2c.widget.DaranLineChart;

/**
 * Moves the chart's highlighted point with the seek bar.
 */
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final DaranLineChart chart;

    public SeekBarChangeHandler(DaranLineChart chart) {
        this.chart = chart;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so progress set from code moves the highlight just as a drag does.
        DaranLineChart.showChartPoint(chart, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
