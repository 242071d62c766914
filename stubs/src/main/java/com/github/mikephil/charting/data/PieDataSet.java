// Stand-in for MPAndroidChart's PieDataSet (see charts.PieChart).
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private List<Integer> valueColors = new ArrayList<>();
    private boolean drawValues = true, drawIcons = true;
    private int valueLineColor;
    private float valueTextSize = 17f, sliceSpace;
    private Typeface valueTypeface;
    private ValueFormatter valueFormatter;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE, yValuePosition = ValuePosition.INSIDE_SLICE;
    private float yMin, yMax;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
        valueColors.add(0xFF000000);
        calcMinMax();
    }

    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (PieEntry e : entries) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public String getLabel() { return label; }
    public int getEntryCount() { return entries.size(); }
    public PieEntry getEntryForIndex(int index) { return entries.get(index); }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public List<Integer> getColors() { return colors; }
    public int getColor(int index) { return colors.get(index % colors.size()); }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public void setValueTextColor(int color) { valueColors.clear(); valueColors.add(color); }
    public void setValueTextColors(List<Integer> colors) { valueColors = colors; }
    public void setValueLineColor(int color) { valueLineColor = color; }
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }
    /**
     * Stored as given in this stub, unlike the library, which converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }
    /**
     * Stored as given in this stub, unlike the library, which clamps spacing to 0–20 and converts
     * it from dp.
     */
    public void setSliceSpace(float space) { sliceSpace = space; }
    public void setXValuePosition(ValuePosition position) { xValuePosition = position; }
    public void setYValuePosition(ValuePosition position) { yValuePosition = position; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
