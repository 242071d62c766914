package app.ui;

import com.calralix.daran.core.widget.PageIndicatorView;

import app.common2.DimenUtil;

/**
 * Sets the indicator's step width from the width of the child
 * before {@code position} plus 8dp.
 */
public final class WidthUpdater implements Runnable {

    public final PageIndicatorView indicator;
    public final int position;

    public WidthUpdater(PageIndicatorView indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void run() {
        // Needs position of at least 1 and a laid-out child; at position 0 the child lookup
        // returns null.
        int width = indicator.getChildAt(position - 1).getWidth();
        // For example, a 40px child at a density of 2 gives a step of 16 + 40 = 56px.
        indicator.translationStep = DimenUtil.dp(8) + width;
    }
}
