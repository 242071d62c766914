package com.calralix.daran.core.widget;

import util.Analytics;
import util.StringUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.common2.DimenUtil;
import app.common2.ShapeBuilder;

import colors.ColorResolver;

import fonts.ContextFonts;

import com.calralix.daran.b2c.R;

public class KeyValueView extends LinearLayout {

    public TextView keyView;
    public LinearLayout valueContainer;
    public TextView valueView;
    public TextView unitView;
    public Switch switchView;
    public ImageView iconView;

    public KeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Context c = getContext();
        keyView = new TextView(c);
        LinearLayoutCompat.LayoutParams lps = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        keyView.setLayoutParams(lps);
        keyView.setTypeface(ContextFonts.getFont(c, R.font.font_primary_bold));
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        keyView.setTextColor(ColorResolver.getColor(c, R.color.textPrimary));
        addView(keyView);

        valueContainer = new LinearLayout(c);
        valueContainer.setOrientation(HORIZONTAL);
        valueContainer.setGravity(Gravity.END);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.weight = 1;
        valueContainer.setLayoutParams(llp);
        addView(valueContainer);

        valueView = new TextView(c);
        LinearLayoutCompat.LayoutParams valueLps = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        valueView.setLayoutParams(valueLps);
        valueView.setTypeface(ContextFonts.getFont(c, R.font.font_primary_bold));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        valueView.setTextColor(ColorResolver.getColor(c, R.color.textPrimary));
        valueContainer.addView(valueView);

        unitView = new TextView(c);
        llp = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llp.setMarginStart(DimenUtil.dpToPx(16f));
        unitView.setLayoutParams(llp);
        unitView.setTypeface(ContextFonts.getFont(c, R.font.font_primary_bold));
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        unitView.setTextColor(ColorResolver.getColor(c, R.color.textPrimary));
        valueContainer.addView(unitView);

        if (attrs != null) {
            // The indices below are positions in the Analytics.KEY_VALUE_VIEW attribute array and
            // must follow its order. Zero stands for "not set" throughout, so a color, size or
            // font of value 0 cannot be requested.
            TypedArray ta = c.getTheme().obtainStyledAttributes(attrs, Analytics.KEY_VALUE_VIEW, 0, 0);
            try {
                String keyText = ta.getString(7);
                String valueText = ta.getString(17);
                String unitText = ta.getString(13);
                int keyValueColor = ta.getColor(1, 0);
                int keyColor = ta.getColor(8, 0);
                int valueColor = ta.getColor(18, 0);
                int unitColor = ta.getColor(14, 0);
                int keyValueTextSize = ta.getDimensionPixelSize(0, 0);
                int keyTextSize = ta.getDimensionPixelSize(10, 0);
                int valueTextSize = ta.getDimensionPixelSize(20, 0);
                int unitTextSize = ta.getDimensionPixelSize(16, 0);
                int keyValueFont = ta.getResourceId(2, 0);
                int keyFont = ta.getResourceId(9, 0);
                int valueFont = ta.getResourceId(19, 0);
                int unitFont = ta.getResourceId(15, 0);
                boolean hasContainer = ta.getBoolean(3, false);
                boolean hasSwitch = ta.getBoolean(11, false);
                int keyMinWidth = ta.getDimensionPixelSize(12, 0);
                Drawable icon = ta.getDrawable(4);
                int iconPadding = ta.getDimensionPixelSize(5, 0);
                int iconSize = ta.getDimensionPixelSize(6, 0);

                if (icon != null) {
                    // The icon is added after the key and value container, so it sits at the end
                    // of the row rather than before the key.
                    addIcon(icon, iconSize, iconPadding);
                }
                if (keyText != null) {
                    keyView.setText(keyText);
                }
                if (valueText != null) {
                    valueView.setText(valueText);
                }
                // This is called even when no unit is given, so a missing or blank unit hides the
                // unit view instead of leaving empty space.
                setUnitText(unitText);
                if (keyMinWidth != 0) {
                    // This changes the key's params object in place before the first layout, so no
                    // separate setLayoutParams call is needed. It fixes the width rather than
                    // setting a true minimum.
                    lps.width = keyMinWidth;
                }

                // A shared key-value setting takes precedence, and the per-view color, size and
                // font settings apply only when it is absent.
                if (keyValueColor != 0) {
                    keyView.setTextColor(keyValueColor);
                    valueView.setTextColor(keyValueColor);
                    unitView.setTextColor(keyValueColor);
                } else {
                    if (keyColor != 0)
                        keyView.setTextColor(keyColor);
                    if (valueColor != 0)
                        valueView.setTextColor(valueColor);
                    if (unitColor != 0)
                        unitView.setTextColor(unitColor);
                }

                if (keyValueTextSize != 0) {
                    // Sizes from the TypedArray are already in pixels, so PX is used here and not
                    // the SP used for the defaults.
                    keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyValueTextSize);
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyValueTextSize);
                    unitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyValueTextSize);
                } else {
                    if (keyTextSize != 0)
                        keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
                    if (valueTextSize != 0)
                        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
                    if (unitTextSize != 0)
                        unitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize);
                }

                if (keyValueFont != 0) {
                    keyView.setTypeface(ContextFonts.getFont(c, keyValueFont));
                    valueView.setTypeface(ContextFonts.getFont(c, keyValueFont));
                    unitView.setTypeface(ContextFonts.getFont(c, keyValueFont));
                } else {
                    if (keyFont != 0)
                        keyView.setTypeface(ContextFonts.getFont(c, keyFont));
                    if (valueFont != 0)
                        valueView.setTypeface(ContextFonts.getFont(c, valueFont));
                    if (unitFont != 0)
                        unitView.setTypeface(ContextFonts.getFont(c, unitFont));
                }

                // The null check keeps a second switch from being added if one already exists.
                if (hasSwitch && switchView == null) {
                    switchView = new Switch(getContext());
                    llp = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    llp.setMarginStart(DimenUtil.dpToPx(8f));
                    switchView.setLayoutParams(llp);
                    addView(switchView);
                }

                if (hasContainer) {
                    // Passing 0 as the fill with a gray 1-unit stroke gives the value area an
                    // outlined frame instead of a filled box.
                    valueContainer.setPadding(DimenUtil.dpToPx(16f), DimenUtil.dpToPx(4f), DimenUtil.dpToPx(16f), DimenUtil.dpToPx(8f));
                    ShapeBuilder b = new ShapeBuilder();
                    b.fillColor = 0;
                    b.strokeColor = 0xFF707070;
                    b.setStrokeWidth(1);
                    b.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
                    b.applyTo(valueContainer);
                }
            } finally {
                ta.recycle();
            }
        }
    }

    /**
     * Only the first icon is kept. Later calls are ignored, so this cannot be used to replace the
     * drawable.
     */
    public final void addIcon(Drawable icon, int size, int padding) {
        if (iconView != null)
            return;
        iconView = new ImageView(getContext());
        // A size of zero or less falls back to the drawable's own size, and padding of zero or
        // less falls back to 8dp.
        int iconSize = size > 0 ? size : LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(iconSize, iconSize);
        llp.setMarginEnd(padding > 0 ? padding : DimenUtil.dpToPx(8f));
        iconView.setLayoutParams(llp);
        iconView.setImageDrawable(icon);
        addView(iconView);
    }

    public void setUnitText(CharSequence text) {
        if (text != null && !StringUtils.isBlank(text.toString())) {
            unitView.setVisibility(VISIBLE);
        } else {
            unitView.setVisibility(GONE);
        }
        unitView.setText(text);
    }

    public void setKeyText(CharSequence text) {
        keyView.setText(text);
    }

    public void setValueText(CharSequence text) {
        valueView.setText(text);
    }
}
