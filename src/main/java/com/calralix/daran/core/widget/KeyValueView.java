/*
 * Builds a one-row label/value widget in code: a key text, then a container holding a value text
 * and an optional unit text. XML attributes may add an icon, a switch and an outlined container
 * around the value. Attributes also override colors, sizes and fonts, either for all three texts
 * at once or for each text separately. After construction, callers change the texts through the
 * setters or the public child views.
 */
package com.calralix.daran.core.widget;

import com.calralix.daran.b2c.R;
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

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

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
        // The params object is kept in lps so the keyWidth attribute below can still change the
        // key's width. Nothing has been measured yet at that point.
        LinearLayoutCompat.LayoutParams lps = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        keyView.setLayoutParams(lps);
        keyView.setTypeface(ResourcesCompat.getFont(c, R.font.font_primary_bold));
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        keyView.setTextColor(ContextCompat.getColor(c, R.color.textPrimary));
        addView(keyView);

        valueContainer = new LinearLayout(c);
        valueContainer.setOrientation(HORIZONTAL);
        valueContainer.setGravity(Gravity.END);
        // Width 0 with weight 1 gives the container all space left over by the key. With
        // Gravity.END, this pushes the value and unit to the row's end.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.weight = 1;
        valueContainer.setLayoutParams(llp);
        addView(valueContainer);

        valueView = new TextView(c);
        LinearLayoutCompat.LayoutParams valueLps = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        valueView.setLayoutParams(valueLps);
        valueView.setTypeface(ResourcesCompat.getFont(c, R.font.font_primary_bold));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        valueView.setTextColor(ContextCompat.getColor(c, R.color.textPrimary));
        valueContainer.addView(valueView);

        unitView = new TextView(c);
        // llp is reused here with a LinearLayoutCompat params object, which is a
        // LinearLayout.LayoutParams subtype.
        llp = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llp.setMarginStart(DimenUtil.dpToPx(16f));
        unitView.setLayoutParams(llp);
        unitView.setTypeface(ResourcesCompat.getFont(c, R.font.font_primary_bold));
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        unitView.setTextColor(ContextCompat.getColor(c, R.color.textPrimary));
        valueContainer.addView(unitView);

        if (attrs != null) {
            // Zero stands for "not set" throughout, so a color, size or
            // font of value 0 cannot be requested.
            TypedArray ta = c.getTheme().obtainStyledAttributes(attrs, R.styleable.KeyValueView, 0, 0);
            try {
                String keyText = ta.getString(R.styleable.KeyValueView_keyText);
                String valueText = ta.getString(R.styleable.KeyValueView_valueText);
                String unitText = ta.getString(R.styleable.KeyValueView_unitText);
                int keyValueColor = ta.getColor(R.styleable.KeyValueView_android_textColor, 0);
                int keyColor = ta.getColor(R.styleable.KeyValueView_keyTextColor, 0);
                int valueColor = ta.getColor(R.styleable.KeyValueView_valueTextColor, 0);
                int unitColor = ta.getColor(R.styleable.KeyValueView_unitTextColor, 0);
                int keyValueTextSize = ta.getDimensionPixelSize(R.styleable.KeyValueView_android_textSize, 0);
                int keyTextSize = ta.getDimensionPixelSize(R.styleable.KeyValueView_keyTextSize, 0);
                int valueTextSize = ta.getDimensionPixelSize(R.styleable.KeyValueView_valueTextSize, 0);
                int unitTextSize = ta.getDimensionPixelSize(R.styleable.KeyValueView_unitTextSize, 0);
                int keyValueFont = ta.getResourceId(R.styleable.KeyValueView_font, 0);
                int keyFont = ta.getResourceId(R.styleable.KeyValueView_keyFont, 0);
                int valueFont = ta.getResourceId(R.styleable.KeyValueView_valueFont, 0);
                int unitFont = ta.getResourceId(R.styleable.KeyValueView_unitFont, 0);
                boolean hasContainer = ta.getBoolean(R.styleable.KeyValueView_hasContainer, false);
                boolean hasSwitch = ta.getBoolean(R.styleable.KeyValueView_hasSwitch, false);
                int keyMinWidth = ta.getDimensionPixelSize(R.styleable.KeyValueView_keyWidth, 0);
                Drawable icon = ta.getDrawable(R.styleable.KeyValueView_icon);
                int iconPadding = ta.getDimensionPixelSize(R.styleable.KeyValueView_iconPadding, 0);
                int iconSize = ta.getDimensionPixelSize(R.styleable.KeyValueView_iconSize, 0);

                // The icon is added after the value container, so it follows the value in the row
                // and comes before any switch.
                if (icon != null) {
                    addIcon(icon, iconSize, iconPadding);
                }
                if (keyText != null) {
                    keyView.setText(keyText);
                }
                if (valueText != null) {
                    valueView.setText(valueText);
                }
                // This is called even when unitText is null, so an absent attribute hides the unit
                // view instead of leaving it visible and empty.
                setUnitText(unitText);
                // This mutates the params already attached to keyView, so the key gets this fixed
                // pixel width at its first layout.
                if (keyMinWidth != 0) {
                    lps.width = keyMinWidth;
                }

                // The shared android:textColor wins over the per-part colors. For example, if both
                // textColor and keyTextColor are set, keyTextColor is ignored. The same precedence
                // applies to text sizes and fonts below.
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
                    // Sizes were read as pixel sizes, so they are applied in pixels to avoid a
                    // second sp scaling.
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
                    keyView.setTypeface(ResourcesCompat.getFont(c, keyValueFont));
                    valueView.setTypeface(ResourcesCompat.getFont(c, keyValueFont));
                    unitView.setTypeface(ResourcesCompat.getFont(c, keyValueFont));
                } else {
                    if (keyFont != 0)
                        keyView.setTypeface(ResourcesCompat.getFont(c, keyFont));
                    if (valueFont != 0)
                        valueView.setTypeface(ResourcesCompat.getFont(c, valueFont));
                    if (unitFont != 0)
                        unitView.setTypeface(ResourcesCompat.getFont(c, unitFont));
                }

                // The switch is appended last, at the very end of the row, with an 8dp gap before
                // it.
                if (hasSwitch && switchView == null) {
                    switchView = new Switch(getContext());
                    llp = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    llp.setMarginStart(DimenUtil.dpToPx(8f));
                    switchView.setLayoutParams(llp);
                    addView(switchView);
                }

                if (hasContainer) {
                    // The padding keeps the value text off the outline drawn below. Fill color 0
                    // leaves the inside transparent, so only the stroke shows.
                    valueContainer.setPadding(DimenUtil.dpToPx(16f), DimenUtil.dpToPx(4f), DimenUtil.dpToPx(16f), DimenUtil.dpToPx(8f));
                    ShapeBuilder b = new ShapeBuilder();
                    b.fillColor = 0;
                    b.strokeColor = 0xFF707070;
                    b.setStrokeWidth(1);
                    b.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
                    b.applyTo(valueContainer);
                }
            } finally {
                // Recycling happens in finally, so the TypedArray is released even if reading an
                // attribute throws.
                ta.recycle();
            }
        }
    }

    /**
     * Adds at most one icon: later calls return once iconView exists. If size is 0 or less, the
     * icon wraps its content in both dimensions. If padding is 0 or less, an 8dp end margin is
     * used. For example, addIcon(d, 0, 0) gives a wrap-content icon with 8dp of space after it.
     */
    public final void addIcon(Drawable icon, int size, int padding) {
        if (iconView != null)
            return;
        iconView = new ImageView(getContext());
        int iconSize = size > 0 ? size : LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(iconSize, iconSize);
        llp.setMarginEnd(padding > 0 ? padding : DimenUtil.dpToPx(8f));
        iconView.setLayoutParams(llp);
        iconView.setImageDrawable(icon);
        addView(iconView);
    }

    /**
     * A null, empty or whitespace-only unit is set to GONE, so its 16dp start margin takes no
     * space either. The text is still stored, so the view holds whatever was last passed.
     */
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
