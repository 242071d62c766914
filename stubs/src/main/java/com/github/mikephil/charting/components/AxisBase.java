// Stand-in for MPAndroidChart's AxisBase (see charts.LineChart).
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true, drawLabels = true, drawAxisLine = true;
    protected int gridColor = 0xffe0e0e0, axisLineColor = 0xff9e9e9e;
    protected float gridLineWidth = 1f, axisLineWidth = 1f;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setGridColor(int color) { gridColor = color; }
    /**
     * Widths are stored as given in this stub, unlike the library, which converts them from dp to
     * pixels.
     */
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public void setAxisLineWidth(float width) { axisLineWidth = width; }
}
