// Stand-in for MPAndroidChart's PieEntry (see charts.PieChart).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value) { super(0f, value); }
    public PieEntry(float value, String label) { this(value); this.label = label; }

    public float getValue() { return getY(); }
    public String getLabel() { return label; }
}
