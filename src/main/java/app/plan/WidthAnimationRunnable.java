/*
 * Starts an int animation on a plan card, read when the runnable executes so the view's measured
 * width is available. When expanding, it first gives the title view that same width. It then
 * animates from startValue down by the width plus 32 dp. Frames go to AnimatorHeightListener kind
 * 0, and the holder is marked as animating until WidthAnimationEndListener clears the flag.
 */
package app.plan;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.common2.DimenUtil;
import app.ui.binding.PortfolioChartBinding2;

public final class WidthAnimationRunnable implements Runnable {
    public final PlanItemHolder holder;
    public final boolean expand;
    public final int startValue;
    public final View view;

    public WidthAnimationRunnable(PlanItemHolder holder, View view, boolean expand, int startValue) {
        this.holder = holder;
        this.view = view;
        this.expand = expand;
        this.startValue = startValue;
    }

    @Override
    public void run() {

        // The width is read inside run rather than in the constructor, because only a laid-out
        // view has its final width.
        final int width = view.getWidth();
        if (expand) {
            ((PortfolioChartBinding2) holder.binding).titleView.getLayoutParams()
                    .width = width;
            ViewGroup.LayoutParams params = ((PortfolioChartBinding2) holder.binding).titleView.getLayoutParams();
            ((PortfolioChartBinding2) holder.binding).titleView.setLayoutParams(params);
        }

        // For example, with startValue 600, a width of 200 and a density of 2 (32 dp = 64 px), the
        // animation runs from 600 to 336.
        ValueAnimator anim = ValueAnimator.ofInt(startValue, startValue - width - DimenUtil.dpToPx(32.0F));
        anim.addUpdateListener(new AnimatorHeightListener(holder, 0));
        anim.addListener(new WidthAnimationEndListener(holder));

        // The flag is raised before start, so postWidthUpdate ignores calls made while the
        // animation is running.
        holder.isAnimating = true;
        anim.start();
    }
}
