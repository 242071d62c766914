/*
 * Click handler bound to one segment index of a SegmentedView. It animates the selection to that
 * index first, then reports the same index to the view's listener, if one is set.
 */
package app.ui.actions;

import android.view.View;

import com.calralix.daran.core.widget.SegmentedView;

/**
 * A segment of a SegmentedView: a tap moves the selection there and tells the view's listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final SegmentedView view;
    public final int index;
    public final int kind;

    public ItemClickListener(SegmentedView view, int index, int kind) {
        this.view = view;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        view.setSelectedItemAnimated(index);
        if (view.itemClickListener != null) view.itemClickListener.onIndexChanged(index);
    }
}
