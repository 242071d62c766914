/*
 * A filled, rounded action button built on ActionButton. It swaps in a primary-color background
 * with a ripple when enabled, and a different color when disabled. Both constructors apply the
 * same style after the superclass has built labelView.
 */
package com.calralix.daran.core.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import app.common2.DimenUtil;
import app.common2.ShapeBuilder;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;

public class MainActionButton extends ActionButton {

    public MainActionButton(Context context) {
        super(context);
        applyStyle();
    }

    /**
     * Both shapes use the same corner radius resource, so the enabled and disabled states keep the
     * same outline. The two nulls fill state slots of applyStateBackground that this button leaves
     * unset.
     */
    public final void applyStyle() {
        labelView.setPadding(0, 0, 0, DimenUtil.dpToPx(4f));
        labelView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_primary_regular));
        ShapeBuilder backgroundShape = new ShapeBuilder();
        backgroundShape.setColor(getContext(), R.color.colorPrimary);
        backgroundShape.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
        Drawable background = backgroundShape.build();
        ShapeBuilder disabledShape = new ShapeBuilder();
        disabledShape.setColor(getContext(), R.color.colorThirdVariant);
        disabledShape.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
        Drawable disabledBackground = disabledShape.build();
        // The ripple color is defined only for the enabled state.
        int[][] l = new int[][]{new int[]{android.R.attr.state_enabled}};
        int[] colors = new int[]{ContextCompat.getColor(getContext(), R.color.ripple_color_light)};
        ColorStateList rippleColor = new ColorStateList(l, colors);
        // With a null mask, RippleDrawable limits the ripple to the rounded background layer, so
        // it does not spill past the corners.
        ShapeBuilder.applyStateBackground(this,
                new RippleDrawable(rippleColor, background, null), null, null, disabledBackground);
    }

    public MainActionButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyStyle();
    }
}
