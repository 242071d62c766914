/*
 * A RecyclerView holder for a plan card in a portfolio chart binding. It can set the card's width
 * directly or post a LayoutTask to the root layout. isAnimating is set by WidthAnimationRunnable
 * and cleared by WidthAnimationEndListener, and postWidthUpdate does nothing while it is set.
 */
package app.plan;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.BindingViewHolder;
import app.ui.binding.PortfolioChartBinding2;

public final class PlanItemHolder extends BindingViewHolder<ViewDataBinding, ListItem> {

    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public boolean isAnimating;

    public PlanItemHolder(PortfolioChartBinding2 binding) {
        super(binding);
    }

    @Override
    public ViewDataBinding getBinding() {
        return (PortfolioChartBinding2) binding;
    }

    public void setWidth(int width) {
        // The card's parent must be a ConstraintLayout, or this cast throws.
        ViewGroup.MarginLayoutParams p = (ConstraintLayout.LayoutParams) ((PortfolioChartBinding2) binding).cardView.getLayoutParams();
        p.width = width;
        ((PortfolioChartBinding2) binding).cardView.setLayoutParams(p);
    }

    public void postWidthUpdate() {
        // While a width animation runs, no further layout task is posted.
        if (isAnimating) return;
        ((PortfolioChartBinding2) binding).rootLayout.post(new androidx.appcompat.widget.LayoutTask(this, 4));
    }
}
