/*
 * Routes each ValueAnimator frame to one of three targets chosen by kind. Kind 0 resizes the
 * footer height of an AssetPredictionFragment, kind 1 passes the frame to
 * ExpandableDescriptionView.updateHeight, and any other kind paints a View's background with the
 * animated int as a color. The runtime type of target must match kind, or the cast throws.
 */
package app.plan;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.calralix.daran.core.widget.ExpandableDescriptionView;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public AnimationUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        switch (kind) {

            case 0: {
                AssetPredictionFragment fragment = (AssetPredictionFragment) target;
                // The animator must produce Integer values, which are used here as pixel heights.
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = fragment.binding.footerLayout.getLayoutParams();
                layoutParams.height = value;
                // The params are set again so that the new height starts a layout pass.
                fragment.binding.footerLayout.setLayoutParams(layoutParams);
                break;
            }

            case 1:
                ExpandableDescriptionView.updateHeight((ExpandableDescriptionView) target, animation);
                break;

            default:
                ((View) target).setBackgroundColor((int) animation.getAnimatedValue());
                break;
        }
    }
}
