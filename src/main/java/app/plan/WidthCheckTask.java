/*
 * Confirms that a PlanItemHolder's card still has the width measured earlier. Only then does it
 * post a WidthAnimationRunnable on the total view when that view is visible, or else on the title
 * view, passing which one was chosen.
 */
package app.plan;

import android.view.View;

import app.ui.binding.PortfolioChartBinding2;

public final class WidthCheckTask implements Runnable {

    public final PlanItemHolder owner;

    public final int expectedWidth;

    public WidthCheckTask(PlanItemHolder owner, int expectedWidth) {
        this.owner = owner;
        this.expectedWidth = expectedWidth;
    }

    @Override
    public void run() {
        PlanItemHolder owner = this.owner;
        final int expectedWidth = this.expectedWidth;
        final int actualWidth = ((PortfolioChartBinding2) owner.binding).cardView.getWidth();

        // If the width differs, nothing runs.
        if (expectedWidth == actualWidth) {
            final boolean type = ((PortfolioChartBinding2) owner.binding).totalView.getVisibility() == View.VISIBLE;
            final View view = type ? ((PortfolioChartBinding2) owner.binding).totalView : ((PortfolioChartBinding2) owner.binding).titleView;
            view.post(new WidthAnimationRunnable(owner, view, type, actualWidth));
        }
    }
}
