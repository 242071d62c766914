/*
 * Animator listener whose end callback only defers to the adapter's default handling, adding
 * nothing else.
 */
package risk.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndAnimationListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
