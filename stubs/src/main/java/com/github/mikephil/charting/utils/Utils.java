// Stand-in for MPAndroidChart's Utils (see charts.LineChart).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() { }

    public static float convertDpToPixel(float dp) {
        // Uses the system display metrics, so no init call is needed, unlike the library, which
        // returns dp unchanged before Utils.init.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
