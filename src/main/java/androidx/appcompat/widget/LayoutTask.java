/*
 * A Runnable for posted view jobs. kind selects the job and the cast of target, and any unlisted
 * kind falls to the default branch, which expects a LoginFragment. Kind 4 reads the row's root
 * width when it runs and hands it to WidthCheckTask, which is posted to the card for the
 * comparison.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.auth.LoginFragment;
import app.fund.ReportsFragment;
import app.plan.PlanItemHolder;
import app.plan.WidthCheckTask;
import app.ui.binding.PortfolioChartBinding2;

/**
 * Posted jobs of several screens; kind chooses the job and how target is cast.
 */
public final class LayoutTask implements Runnable {

    public final Object target;
    public final int kind;

    public LayoutTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                // The card animates only while it still spans its whole row one frame later, so a
                // narrowed card is not narrowed again.
                PlanItemHolder holder = (PlanItemHolder) target;
                View card = ((PortfolioChartBinding2) holder.binding).cardView;
                // The width is captured now. The check is posted again so that it compares against
                // the card after the next layout.
                card.post(new WidthCheckTask(holder, ((PortfolioChartBinding2) holder.binding).rootLayout.getWidth()));
                break;
            }
            case 6: {
                // Keeps the pager on the page whose tab is selected.
                ReportsFragment fragment = (ReportsFragment) target;
                // Passing false moves the pager without the smooth-scroll animation.
                fragment.binding.viewPager.setCurrentItem(fragment.binding.tabLayout.getSelectedTabPosition(), false);
                break;
            }
            default: {
                View input = ((LoginFragment) target).binding.pinInput;
                InputMethodManager manager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // With no input method service, nothing is shown.
                if (manager != null) {
                    manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
        }
    }
}
