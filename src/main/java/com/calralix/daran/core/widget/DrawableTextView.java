/*
 * A horizontal row of an icon followed by a text label, both built in code in the constructor. XML
 * attributes can set the text, color, size, font, icon and the gap after the icon; the setters
 * below apply the same changes at run time to the two children.
 */
package com.calralix.daran.core.widget;

import com.calralix.daran.b2c.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import androidx.core.content.res.ResourcesCompat;

import app.common2.DimenUtil;

public class DrawableTextView extends LinearLayout {
    public ImageView icon;
    public TextView label;

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);

        Context ctx = getContext();

        icon = new ImageView(ctx);
        LayoutParams iconParams = new LayoutParams(-2, -2);
        icon.setLayoutParams(iconParams);
        addView(icon);

        label = new TextView(ctx);
        LayoutParams labelParams = new LayoutParams(-2, -2);
        label.setLayoutParams(labelParams);
        // The label gets 4dp of bottom padding.
        label.setPadding(0, 0, 0, DimenUtil.dpToPx(4));
        addView(label);

        if (attrs != null) {
            TypedArray a = ctx.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.DrawableTextView, 0, 0);
            try {
                String labelStr = a.getString(R.styleable.DrawableTextView_android_text);
                int labelColor = a.getColor(R.styleable.DrawableTextView_android_textColor, 0);
                int labelSize = a.getDimensionPixelSize(R.styleable.DrawableTextView_android_textSize, 0);
                int labelFont = a.getResourceId(R.styleable.DrawableTextView_font, 0);
                Drawable drawableIcon = a.getDrawable(R.styleable.DrawableTextView_drawable);
                int drawablePadding = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawablePadding, 0);

                // Zero or null values count as unset and leave the child's defaults; a color of 0
                // therefore cannot be set from XML.
                if (labelStr != null) setText(labelStr);
                if (labelColor != 0) setTextColor(labelColor);
                if (labelFont != 0) setFont(labelFont);
                if (labelSize != 0) {
                    // getDimensionPixelSize already returns pixels, so the size is applied in px
                    // units.
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
                    // The layout request is posted to run after the constructor finishes, once the
                    // new text size is in place.
                    icon.post(this::requestLayout);
                }
                if (drawableIcon != null) setDrawable(drawableIcon);
                if (drawablePadding != 0) setDrawablePadding(drawablePadding);
            } finally {
                a.recycle();
            }
        }
    }

    public void setDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setText(@StringRes int text) {
        label.setText(text);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }

    /**
     * Uses TextView's default unit, scaled pixels, unlike the XML path above, which sets pixels.
     */
    public void setTextSize(float size) {
        label.setTextSize(size);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    public void setFont(int fontRes) {
        label.setTypeface(ResourcesCompat.getFont(getContext(), fontRes));
    }

    public void setDrawablePadding(int value) {
        // The gap is the icon's end margin, so it follows the reading direction; the cast holds
        // because the icon's params are created as this layout's LayoutParams.
        LinearLayout.LayoutParams params = (LayoutParams) icon.getLayoutParams();
        params.setMarginEnd(value);
        icon.setLayoutParams(params);
    }
}
