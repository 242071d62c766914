/*
 * Drop-down style header that inflates its own layout, shows one entry of a string array as its
 * title, and fades a progress bar in or out. Call setItems before setSelectedItem with a
 * non-negative index, because the title text is read from that array.
 */
package com.calralix.daran.b2c.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calralix.daran.b2c.R;

import app.ui.actions.ClickDispatcher2;

import app.common2.IndexListener;

public class MenuView extends ConstraintLayout {

  public static final int DEFAULT_VALUE = 0;

  public String[] items;
  public int selectedItemIndex = -1;
  public IndexListener itemClickListener;
  public TextView titleTextView;
  public PopupWindow popupWindow;
  public ProgressBar progressBar;
  public ImageView arrowImageView;

  public MenuView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(getContext(), R.layout.menu_view, this);

    titleTextView = findViewById(R.id.titleTextView);
    arrowImageView = findViewById(R.id.arrowImageView);
    progressBar = findViewById(R.id.progressBar);
    // The bar starts fully transparent, so it stays invisible until setLoading(true) fades it in.
    progressBar.setAlpha(0);
    setOnClickListener(new ClickDispatcher2(this, 15));
  }

  public void setSelectedItem(int index) {
    selectedItemIndex = index;
    // A negative index, such as the initial -1, clears the title. Any other index must lie inside
    // items, or the array access throws.
    titleTextView.setText((0 <= index) ? items[index] : "");
  }

  public int getSelectedItemIndex() {
    return selectedItemIndex;
  }

  public void setItems(String[] items) {
    this.items = items;
  }

  public void setLoading(boolean isLoading) {
    progressBar.animate()
        .alpha(isLoading ? 1 : 0)
        .start();
  }

  public void setOnItemClickListener(IndexListener listener) {
    this.itemClickListener = listener;
  }
}
