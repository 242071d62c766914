// Stand-in for MPAndroidChart's ComponentBase (see charts.LineChart).
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected Typeface typeface;
    protected float textSize = 10f, yOffset;
    protected int textColor = 0xff000000;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    /**
     * Stored as given in this stub, unlike the library, which clamps the size to 6–24 and converts
     * it from dp.
     */
    public void setTextSize(float size) { textSize = size; }
    public void setTextColor(int color) { textColor = color; }
    public void setYOffset(float offset) { yOffset = offset; }
}
