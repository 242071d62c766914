/*
 * Both constructors call applyStyle after super, which restyles the inherited labelView and
 * replaces the background with a ripple over a bordered shape plus a second bordered shape in
 * another color. All shapes share one corner radius and a 1-unit stroke.
 */
package com.calralix.daran.core.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;

import app.common2.ShapeBuilder;
import app.common2.DimenUtil;

/**
 * Outlined variant of ActionButton: a primary-colored border with a ripple behind it, and a
 * border in the third variant color while disabled.
 */
public class WhiteActionButton extends ActionButton
{
    public WhiteActionButton(Context context)
    {
        super(context);
        this.applyStyle();
    }

    /**
     * Final, so a subclass cannot override a method that runs during construction.
     */
    public final void applyStyle(){
        this.labelView.setPadding(0, 0, 0, DimenUtil.dpToPx(4));
        this.labelView.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.font_primary_regular));
        this.labelView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.textPrimary));

        ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.setStrokeWidth(1);
        shapeBuilder.setStrokeColor(this.getContext(), R.color.colorPrimary);
        // Both shapes read the same corner radius resource, so their borders line up.
        shapeBuilder.setCornerRadius(this.getResources().getInteger(R.integer.corner_radius));
        Drawable backDrawable = shapeBuilder.build();

        shapeBuilder = new ShapeBuilder();
        shapeBuilder.setStrokeWidth(1);
        shapeBuilder.setStrokeColor(this.getContext(), R.color.colorThirdVariant);
        shapeBuilder.setCornerRadius(this.getResources().getInteger(R.integer.corner_radius));
        Drawable foreDrawable = shapeBuilder.build();

        int[][] states = {{ android.R.attr.state_enabled }};
        int[] colors = { ContextCompat.getColor(this.getContext(), R.color.ripple_color) };
        ColorStateList rippleColor = new ColorStateList(states, colors);

        // With no mask, the ripple is bounded by backDrawable, the primary-colored border shape.
        Drawable rippleDrawable = new RippleDrawable(rippleColor, backDrawable, null);
        // The ripple and foreDrawable go to ShapeBuilder.applyStateBackground, which sets the
        // background for each view state.
        ShapeBuilder.applyStateBackground(this, rippleDrawable, null, null, foreDrawable);
    }

    public WhiteActionButton(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        this.applyStyle();
    }
}
