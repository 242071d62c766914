/*
 * Builds a centered, padded text chip with a color state list for its text and a state-dependent
 * background from ShapeBuilder. ChoiceAdapter sets the chip's enabled and selected flags. It also
 * calls updateBackground to restore the state background after it has painted a plain fill on a
 * selected row.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.common2.DimenUtil;
import app.common2.ShapeBuilder;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;

/**
 * Text item used by {@link ChoiceAdapter}, with colors for the
 * enabled, selected and pressed states.
 */
public final class ChoiceChip extends AppCompatTextView {

    public ChoiceChip(Context context) {
        super(context, null);

        // Set properties
        int horizontalPadding = DimenUtil.dp(8);
        int verticalPadding = DimenUtil.dp(4);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setMinWidth(DimenUtil.dp(100));
        setGravity(Gravity.CENTER);
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_primary_regular));
        // The text size is in sp, so it scales with the user's font setting, unlike the dp
        // padding.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // Color states for the text
        int primaryColor = ContextCompat.getColor(getContext(), R.color.textPrimary);
        // Pressed text uses the same color resource as the default, so pressing leaves the text
        // color unchanged.
        int pressedColor = ContextCompat.getColor(getContext(), R.color.textPrimary);
        int selectedColor = ContextCompat.getColor(getContext(), R.color.white);
        int disabledColor = ContextCompat.getColor(getContext(), R.color.disabled_color);

        // The first matching entry wins. A disabled chip therefore shows disabledColor even when
        // selected, selected beats pressed, and the empty set must stay last as the catch-all
        // default.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        int[] colors = new int[]{
                disabledColor,
                selectedColor,
                pressedColor,
                primaryColor
        };
        setTextColor(new ColorStateList(states, colors));

        updateBackground();
    }

    public void updateBackground() {
        // Builds three new drawables on each call, all with the corner_radius resource, and passes
        // them to applyStateBackground with null in its second slot; the argument positions decide
        // which state each shape serves.
        int cornerRadius = getResources().getInteger(R.integer.corner_radius);

        // Outlined with the border color
        ShapeBuilder normalBuilder = new ShapeBuilder();
        normalBuilder.setStrokeWidth(1);
        normalBuilder.setStrokeColor(getContext(), R.color.border);
        normalBuilder.setCornerRadius(cornerRadius);
        Drawable normalShape = normalBuilder.build();

        // Filled with the border color
        ShapeBuilder selectedBuilder = new ShapeBuilder();
        selectedBuilder.setColor(getContext(), R.color.border);
        selectedBuilder.setCornerRadius(cornerRadius);
        Drawable selectedShape = selectedBuilder.build();

        // Outlined with the disabled color
        ShapeBuilder unselectedBuilder = new ShapeBuilder();
        unselectedBuilder.setStrokeWidth(1);
        unselectedBuilder.setStrokeColor(getContext(), R.color.disabled_color);
        unselectedBuilder.setCornerRadius(cornerRadius);
        Drawable unselectedShape = unselectedBuilder.build();

        // Apply the drawables
        ShapeBuilder.applyStateBackground(this, normalShape, null, selectedShape, unselectedShape);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }
}
