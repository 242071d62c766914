/*
 * Clears the holder's isAnimating flag when the width animation ends, so postWidthUpdate can post
 * layout work again.
 */
package app.plan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class WidthAnimationEndListener extends AnimatorListenerAdapter {

    public final PlanItemHolder holder;

    public WidthAnimationEndListener(PlanItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        holder.isAnimating = false;
    }
}
