/*
 * Feeds each frame of an integer ValueAnimator to one target, chosen by mode: mode 0 passes the
 * value to a PlanItemHolder's setWidth, and any other mode makes it the layout height of a View.
 */
package app.plan;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class AnimatorHeightListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;

    public final Object target;

    public AnimatorHeightListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: {
                PlanItemHolder owner = (PlanItemHolder) target;
                owner.setWidth((Integer) animation.getAnimatedValue());
                break;
            }
            default: {
                View owner = (View) target;
                int margin = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = owner.getLayoutParams();
                // Setting the field alone does not relayout; passing the params back through
                // setLayoutParams requests a new layout with the new height.
                params.height = margin;
                owner.setLayoutParams(params);
                break;
            }
        }
    }
}
