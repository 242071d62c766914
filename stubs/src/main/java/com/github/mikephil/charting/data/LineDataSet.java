// Stand-in for MPAndroidChart's LineDataSet (see charts.LineChart).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private Mode mode = Mode.LINEAR;
    private int color = 0xff000000, highlightColor = 0xff000000, circleHoleColor = 0xffffffff;
    private float lineWidth = 1f, cubicIntensity = 0.2f, highlightLineWidth = 0.5f;
    private boolean drawValues = true, drawFilled, drawCircles = true, drawCircleHole = true, drawHorizontalHighlight = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public String getLabel() { return label; }
    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }
    @Override public int getColor() { return color; }
    @Override public float getLineWidth() { return lineWidth; }
    public int getHighLightColor() { return highlightColor; }
    public float getHighlightLineWidth() { return highlightLineWidth; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
    public void setMode(Mode mode) { this.mode = mode; }
    /**
     * Stored as given in this stub, unlike the library, which clamps intensity to 0.05–1.
     */
    public void setCubicIntensity(float intensity) { cubicIntensity = intensity; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public void setColor(int color) { this.color = color; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    /**
     * Stored as given in this stub, unlike the library, which clamps the width and converts it
     * from dp.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public void setHighLightColor(int color) { highlightColor = color; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setCircleHoleColor(int color) { circleHoleColor = color; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlight = enabled; }
    public void setHighlightLineWidth(float width) { highlightLineWidth = width; }
}
