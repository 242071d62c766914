/*
 * Collects background settings through setters and turns them into a GradientDrawable in build.
 * When a shadow radius is set, build stacks that drawable over a fading shadow layer in a
 * LayerDrawable. applyTo sets the result as a view's background. Every build makes new drawables
 * from the current fields, so one builder can be changed and built again. Most dp values are
 * converted with DimenUtil.dpToPx inside build, but setCornerRadii converts as soon as it is
 * called. applyStateBackground is static and independent: it combines drawables that are already
 * built into a StateListDrawable.
 */
package app.common2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Builds rounded, filled or outlined backgrounds. Radii, stroke widths and shadow sizes are in dp;
 * insets (the shape's own size) are in pixels.
 */
public class ShapeBuilder {

    /** A GradientDrawable shape kind: RECTANGLE unless set. */
    public int shape = GradientDrawable.RECTANGLE;
    /**
     * Fill, stroke and shadow colours are ARGB ints and stay 0, fully transparent, until set.
     */
    public int fillColor;
    public int strokeColor;
    public int shadowColor;

    /**
     * Zero means no stroke at all, because build calls setStroke only when the width is positive.
     */
    private int strokeWidth;
    private int cornerRadius;
    /**
     * Per-corner radii, already in pixels, stored as an x/y pair for each corner. When non-null
     * they win over cornerRadius in build.
     */
    private float[] cornerRadii;
    private int horizontalInset;
    private int verticalInset;
    /**
     * Zero or negative makes build skip the shadow layer entirely.
     */
    private int shadowRadius;
    private int shadowLeft, shadowTop, shadowBottom;

    public void setColor(int color) {
        fillColor = color;
    }

    public void setColor(Context context, int colorRes) {
        fillColor = ContextCompat.getColor(context, colorRes);
    }

    public void setStrokeColor(Context context, int colorRes) {
        strokeColor = ContextCompat.getColor(context, colorRes);
    }

    public void setStrokeWidth(int dp) {
        strokeWidth = dp;
    }

    public void setCornerRadius(int dp) {
        cornerRadius = dp;
        // Clearing the per-corner array lets this single radius take effect again, since build
        // prefers cornerRadii whenever it is set.
        cornerRadii = null;
    }

    /** Corners in the order top-left, top-right, bottom-right, bottom-left. */
    public void setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Converted to pixels here rather than in build, and each value is repeated as its
        // corner's x and y radius, giving eight floats; setCornerRadii(8, 8, 0, 0) rounds only the
        // top corners.
        float tl = DimenUtil.dpToPx(topLeft), tr = DimenUtil.dpToPx(topRight);
        float br = DimenUtil.dpToPx(bottomRight), bl = DimenUtil.dpToPx(bottomLeft);
        cornerRadii = new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }

    public void setHorizontalInset(int px) {
        horizontalInset = px;
    }

    public void setVerticalInset(int px) {
        verticalInset = px;
    }

    public void setShadowRadius(int dp) {
        shadowRadius = dp;
    }

    /** How far the shadow shows past the shape on the start, top and bottom sides. */
    public void setShadowOffset(int left, int top, int bottom) {
        shadowLeft = left;
        shadowTop = top;
        shadowBottom = bottom;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(fillColor);
        // Without a positive width setStroke is skipped, so a strokeColor on its own draws
        // nothing.
        if (strokeWidth > 0) drawable.setStroke(DimenUtil.dpToPx(strokeWidth), strokeColor);
        if (cornerRadii != null) drawable.setCornerRadii(cornerRadii);
        else drawable.setCornerRadius(DimenUtil.dpToPx(cornerRadius));

        Drawable result = drawable;
        // The gradient starts at shadowColor and ends at the same RGB with its alpha masked to
        // zero by 0x00FFFFFF, so the band fades to transparent toward the bottom.
        if (shadowRadius > 0) {
            // The shadow is a band fading from the shadow colour to clear, shown where the shape
            // is inset from it.
            GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{shadowColor, shadowColor & 0x00FFFFFF});
            shadow.setCornerRadius(DimenUtil.dpToPx(shadowRadius));
            LayerDrawable layers = new LayerDrawable(new Drawable[]{shadow, drawable});
            // The shape is layer 1, inset inside the shadow by shadowLeft on both left and right,
            // by shadowTop at the top and by shadowBottom at the bottom, each converted from dp;
            // setShadowOffset(0, 0, 2) leaves a 2dp band showing only below the shape.
            layers.setLayerInset(1, DimenUtil.dpToPx(shadowLeft), DimenUtil.dpToPx(shadowTop),
                    DimenUtil.dpToPx(shadowLeft), DimenUtil.dpToPx(shadowBottom));
            result = layers;
        }
        // setSize is applied to the inner shape even when a layer wraps it, and only if at least
        // one inset is non-zero; a zero in the other dimension is passed on unchanged.
        if (horizontalInset != 0 || verticalInset != 0) {
            // The insets are the shape's own width and height (a seek bar thumb, a legend dot with
            // half as much corner radius); a view's background still fills the view.
            drawable.setSize(horizontalInset, verticalInset);
        }
        // This is the LayerDrawable when a shadow was built, otherwise the plain shape.
        return result;
    }

    /**
     * Calls build each time, so two views given backgrounds this way never share one drawable
     * instance.
     */
    public void applyTo(View view) {
        view.setBackground(build());
    }

    /**
     * Sets a background that follows the view's state: disabled, then focused, then selected, then
     * the normal one. A null drawable leaves that state out.
     */
    public static void applyStateBackground(View view, Drawable normal, Drawable focused,
                                            Drawable selected, Drawable disabled) {
        // A StateListDrawable uses the first entry whose state set matches, so the empty set for
        // the normal drawable must come last as the fallback. The negated attribute matches when
        // the view is not enabled.
        StateListDrawable states = new StateListDrawable();
        if (disabled != null) states.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        if (focused != null) states.addState(new int[]{android.R.attr.state_focused}, focused);
        if (selected != null) states.addState(new int[]{android.R.attr.state_selected}, selected);
        // When normal is null, an enabled view in none of the listed states matches no entry.
        if (normal != null) states.addState(new int[]{}, normal);
        view.setBackground(states);
    }
}
