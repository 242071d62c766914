/*
 * A title field with a dropdown arrow and a progress spinner, inflated from drop_down_view into
 * this layout. The view keeps the item strings and the selected index, and shows the selected
 * item's text in the title. Title clicks go to ClickDispatcher2 with this view, and setLoading
 * fades the spinner in or out.
 */
package com.calralix.daran.b2c.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.actions.ClickDispatcher2;

import com.calralix.daran.b2c.R;

import app.common2.IndexListener;

public class DropDownView extends ConstraintLayout {


    public ImageView arrowView;
    public TextView titleView;
    public ProgressBar progressView;
    /**
     * -1 means nothing is selected.
     */
    public int selectedIndex = -1;
    public String[] items;
    public PopupWindow popupWindow;
    public IndexListener itemClickListener;

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.drop_down_view, this);
        titleView = findViewById(R.id.titleEditText);
        arrowView = findViewById(R.id.arrowImageView);
        progressView = findViewById(R.id.progressBar);
        // Hidden through alpha rather than visibility so setLoading can fade it.
        progressView.setAlpha(0);

        titleView.setOnClickListener(new ClickDispatcher2(this, 14));
    }

    public void setSelectedItem(int index) {
        selectedIndex = index;
        // A negative index clears the title. A non-negative index needs setItems called first and
        // must be below items.length.
        titleView.setText((index >= 0) ? items[index] : "");
    }

    public int getSelectedItemIndex() {
        return selectedIndex;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    public void setLoading(boolean isLoading) {
        // Animates from the current alpha, so a call made during a fade continues from where it
        // is.
        progressView.animate().alpha(isLoading ? 1 : 0).start();
    }

    public void setOnItemClickListener(IndexListener listener) {
        itemClickListener = listener;
    }

}
