/*
 * Animator listener that overrides only the end callback, which just calls the adapter's empty
 * default.
 */
package app.common2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
