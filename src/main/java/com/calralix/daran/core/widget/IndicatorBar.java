/*
 * Keeps a horizontal row of item groups and animates which one is selected. Each child must be a
 * LinearLayout whose first child is an ImageView and whose second child is any view. Selecting an
 * index fades that item's image in and lifts its second view 8dp. The item selected before fades
 * back and drops to rest.
 */
package com.calralix.daran.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.common2.DimenUtil;
import app.common2.ToggleListener;

public class IndicatorBar extends LinearLayout {

    public int selectedIndex = -1;
    public ToggleListener itemSelectListener;

    public IndicatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
    }

    public void setSelectedItem(int index) {
        // Reselecting the current index returns at once, so running animations are not restarted.
        if (selectedIndex == index)
            return;
        // selectedIndex starts at -1, so the first selection has nothing to reset.
        if (selectedIndex >= 0) {
            ((ImageView) ((LinearLayout) getChildAt(selectedIndex)).getChildAt(0)).animate().alpha(0f);
            ((LinearLayout) getChildAt(selectedIndex)).getChildAt(1).animate().translationY(0);
        }
        selectedIndex = index;
        final int itemsCount = getChildCount();
        for (int i = 0; i < itemsCount; i++) {
            getChildAt(i).setSelected(i == index);
            if (i == index) {
                ((ImageView) ((LinearLayout) getChildAt(i)).getChildAt(0)).animate().alpha(1f);
                ((LinearLayout) getChildAt(i)).getChildAt(1).animate().translationY(-DimenUtil.dpToPx(8f));
            }
        }
    }

    public void setOnItemSelectListener(ToggleListener listener) {
        itemSelectListener = listener;
    }
}
