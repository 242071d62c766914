/*
 * Builds a horizontal segmented control from an array of labels. setItems replaces every child
 * with equal-width TextViews split by border-colored separators, and gives each one a state
 * background whose outer corners are rounded. setSelectedItem then marks at most one label as
 * selected, which switches its text color and background through those state lists. The chosen
 * index and the listener are kept in fields for callers to read.
 */
package com.calralix.daran.b2c.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;

import java.util.ArrayList;

import holders.WebViewHolder;

import app.common2.IndexListener;
import app.common2.ShapeBuilder;
import app.common2.DimenUtil;

public class RankView extends LinearLayoutCompat {

  public static final int DEFAULT_VALUE = 0;

  public ArrayList<TextView> items;
  public int selectedIndex;
  public IndexListener listener;

  public RankView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.HORIZONTAL);
  }

  public void setItems(String[] itemLabels) {
    // Old children and the old list are dropped, so a repeated call rebuilds from scratch. Null or
    // empty labels leave an empty but non-null list.
    removeAllViews();
    items = new ArrayList<TextView>();

    if (null == itemLabels || 0 == itemLabels.length) {
      return;
    }

    for (int i = 0, length = itemLabels.length; i < length; i++) {
      // A separator goes before every label except the first, so n labels get n-1 separators. For
      // example, 3 labels produce 5 children.
      if (0 < i) {
        // add separator
        View separator = new View(getContext());
        int thickness = getResources().getDimensionPixelSize(R.dimen.border_thickness);
        separator.setLayoutParams(new LinearLayoutCompat.LayoutParams(thickness, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.border));
        addView(separator);
      }

      Context context = getContext();
      TextView item = new TextView(context);
      // Width 0 with weight 1 shares the row equally among the labels whatever their text length.
      LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
      params.weight = 1;
      item.setLayoutParams(params);
      item.setGravity(Gravity.CENTER);
      item.setTypeface(ResourcesCompat.getFont(context, R.font.font_primary_regular));
      item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      item.setTextColor(DimenUtil.stateColors(context, R.color.colorPrimary, R.color.colorPrimary, R.color.white));
      item.setText(itemLabels[i]);
      item.setOnClickListener(new WebViewHolder(this, i));
      item.setTag(i);

      addView(item);

      items.add(item);
    }

    if (null == items || items.isEmpty()) {
      return;
    }

    int size = items.size();
    int index = 0;
    for (TextView item : items) {
      // The first label gets radii {0,8,8,0}, the last {8,0,0,8}, and middle labels none. With a
      // single label, index 0 hits the first pattern, so only its 0,8,8,0 corners are rounded.
      int[] corners = (0 == index) ? new int[]{0, 8, 8, 0} :
          (index == size - 1) ? new int[]{8, 0, 0, 8} :
              new int[]{0, 0, 0, 0};
      ShapeBuilder selector = new ShapeBuilder();
      selector.setColor(getContext(), R.color.colorPrimary);
      selector.setCornerRadii(corners[0], corners[1], corners[2], corners[3]);
      ShapeBuilder.applyStateBackground(item, new ColorDrawable(Color.TRANSPARENT), null, selector.build(), null);
      index++;
    }
  }

  public void setSelectedItem(int index) {
    int i = 0;

    // Before setItems, or when it got no labels, nothing changes, not even selectedIndex.
    if (null == items || items.isEmpty()) {
      return;
    }

    selectedIndex = index;
    for (TextView item : items) {
      // An index outside 0..size-1 deselects every label, yet it is still stored in selectedIndex.
      if (i == index) {
        item.setSelected(true);
      } else {
        item.setSelected(false);
      }
      i++;
    }
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public void setOnItemClickListener(IndexListener listener) {
    this.listener = listener;
  }
}
