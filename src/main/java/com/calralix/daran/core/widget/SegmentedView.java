/*
 * Draws a segmented selector: a colored indicator view layered under a horizontal row of item
 * views, with one selected index. Selecting an item slides the indicator, recolors it and swaps
 * text colors between the old and new items. setSelectedItemAnimated runs those three steps
 * directly, while setSelectedItem hands the change to a task posted on the item row. The helpers
 * read selectedIndex as the old selection, so it is updated only after they run.
 */
package com.calralix.daran.core.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.SegmentSelectTask;

import com.calralix.daran.b2c.R;

import java.util.ArrayList;

import app.common2.IndexListener;
import app.common2.ShapeBuilder;
import app.common2.DimenUtil;

public class SegmentedView extends FrameLayout {

    public static final int initialSelection = 0;
    /**
     * Per-item indicator colors, indexed like the items; when empty, every item uses defaultColor.
     */
    public ArrayList<Integer> itemColors;
    public int selectedColor, defaultColor, unselectedTextColor;
    public IndexListener itemClickListener;
    /**
     * Starts at 0, the first item.
     */
    public int selectedIndex;

    public View indicator;
    public LinearLayout itemContainer;

    public SegmentedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DimenUtil.init();
        itemColors = new ArrayList<>();
        Context c = getContext();
        defaultColor = ContextCompat.getColor(c, R.color.colorPrimary);
        selectedColor = ContextCompat.getColor(c, R.color.colorPrimary);
        unselectedTextColor = ContextCompat.getColor(c, R.color.white);
        indicator = new View(c);
        // Starts with zero width and is added before the item row, so it draws beneath the items.
        indicator.setLayoutParams(new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(indicator);
        itemContainer = new LinearLayout(c);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        itemContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        itemContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(itemContainer);

    }

    /**
     * With a non-empty list, index must fall inside it or get throws.
     */
    public final int getItemColor(int index) {
        if(itemColors == null || itemColors.isEmpty()) return defaultColor;
        return itemColors.get(index);
    }

    public void setSelectedItem(int index) {
        if(selectedIndex == index) return;
        // Posting puts the SegmentSelectTask on the container's message queue instead of applying
        // the change at once.
        itemContainer.post(new SegmentSelectTask(this, index));
    }

    public void setSelectedItemAnimated(int index) {
        if(selectedIndex == index) return;
        moveIndicator(index, true);
        updateIndicatorColor(index, true);
        updateTextColors(index, true);
        // Set last, because the three calls above read selectedIndex as the previous item.
        selectedIndex = index;
    }

    public final void moveIndicator(int index, boolean animate) {
        // Assumes equal item widths, taken from the first child, and the offset is negative; e.g.
        // a width of 120 px and index 2 give -240. With no children the indicator returns to 0.
        int x = itemContainer.getChildCount() > 0 ? -index * itemContainer.getChildAt(0).getWidth() : 0;
        if (animate) indicator.animate().translationX(x).start();
        else indicator.setTranslationX(x);
    }

    public final void updateIndicatorColor(int index, boolean animate) {
        if (animate) {
            final int startColor = getItemColor(selectedIndex);
            final int endColor = getItemColor(index);
            // Equal colors skip the animator; each frame builds a fresh rounded shape with the
            // interpolated color.
            if (startColor != endColor) {
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
                colorAnimation.addUpdateListener(animator -> {
                    ShapeBuilder shape = new ShapeBuilder();
                    shape.fillColor = (Integer) animator.getAnimatedValue();
                    shape.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
                    shape.applyTo(indicator);
                });
                colorAnimation.start();
            }
        } else {
            ShapeBuilder shape = new ShapeBuilder();
            shape.fillColor = getItemColor(index);
            shape.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
            shape.applyTo(indicator);
        }
    }

    /**
     * Both indices must name existing TextView children. In both branches the previous item ends
     * at selectedColor and the newly chosen one at unselectedTextColor.
     */
    public final void updateTextColors(int clickedIndex, boolean animate) {
        TextView content = (TextView) itemContainer.getChildAt(selectedIndex);
        TextView contentAfter = (TextView) itemContainer.getChildAt(clickedIndex);

        if (animate) {
            animateTextColor(content, unselectedTextColor, selectedColor);
            animateTextColor(contentAfter, selectedColor, unselectedTextColor);
        } else {
            content.setTextColor(selectedColor);
            contentAfter.setTextColor(unselectedTextColor);
        }
    }

    public final void animateTextColor(TextView tv, int startColor, int endColor) {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimation.addUpdateListener(animation -> tv.setTextColor((Integer) animation.getAnimatedValue()));
        colorAnimation.start();
    }

    public int getItemCount() {
        return itemContainer.getChildCount();
    }

    public void setOnItemClickListener(IndexListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
