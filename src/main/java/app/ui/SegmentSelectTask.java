/*
 * Runnable that moves the indicator, recolors it and updates the text colors for the given
 * segment, passing false to each call, and only then records segment as selectedIndex.
 */
package app.ui;

import com.calralix.daran.core.widget.SegmentedView;

/**
 * Applies the selection of {@code segment} to the segmented view.
 */
public final class SegmentSelectTask implements Runnable {

    public final SegmentedView segmentedView;
    public final int segment;

    public SegmentSelectTask(SegmentedView segmentedView, int segment) {
        this.segmentedView = segmentedView;
        this.segment = segment;
    }

    @Override
    public void run() {
        segmentedView.moveIndicator(segment, false);
        segmentedView.updateIndicatorColor(segment, false);
        segmentedView.updateTextColors(segment, false);
        segmentedView.selectedIndex = segment;
    }
}
