/*
 * Stateless static helpers. Size conversions use the system display density, colour lists map the
 * selected, pressed and default states, and keyboard helpers go through InputMethodManager.
 */
package app.common2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

/**
 * Size, colour-state and keyboard helpers shared by the views.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    /** Pixels for a dp value at the device density, rounded: 16dp at density 2 gives 32px. */
    public static int dpToPx(float dp) {
        // Resources.getSystem uses the device's display metrics, not any per-context override.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp(float dp) {
        // Same result as dpToPx.
        return dpToPx(dp);
    }

    /** Nothing to prepare: the density is read from the system resources on each call. */
    public static void init() {
    }

    /**
     * Text or fill colours by state: selected takes the third colour, pressed the second, any other
     * state the first.
     */
    public static ColorStateList stateColors(Context context, int normalRes, int pressedRes, int selectedRes) {
        // The first matching state wins. A view that is both selected and pressed therefore shows
        // selectedRes, and the empty array last matches every other state.
        int[][] states = {
                {android.R.attr.state_selected},
                {android.R.attr.state_pressed},
                {}
        };
        int[] colors = {
                ContextCompat.getColor(context, selectedRes),
                ContextCompat.getColor(context, pressedRes),
                ContextCompat.getColor(context, normalRes)
        };
        return new ColorStateList(states, colors);
    }

    public static void tintDrawable(Drawable drawable, int color) {
        // SRC_IN replaces the drawable's colour while keeping its alpha, so the shape stays and
        // only the colour changes. A null drawable is ignored.
        if (drawable != null) drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /** Height the view wants at its current width (any width when not laid out yet). */
    public static int measureHeight(View view) {
        int width = view.getWidth();
        // Example: a view 300px wide is measured EXACTLY at 300. A view not yet laid out (width 0)
        // is measured UNSPECIFIED.
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // measure() updates the view's measured size, and the next layout pass measures it again.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public static void showKeyboard(View view) {
        // Focus comes first so the keyboard attaches to this view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input method service, nothing happens.
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed through the view's window token.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Drops the focus from the view and closes the keyboard it opened. */
    public static void clearFocus(View view) {
        view.clearFocus();
        hideKeyboard(view);
    }
}
