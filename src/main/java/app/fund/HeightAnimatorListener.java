/*
 * Copies each frame of a ValueAnimator into the target view's layout height through
 * TransactionsFragment.setHeight; the animated value must be an Integer, as ValueAnimator.ofInt
 * produces.
 */
package app.fund;

import android.animation.ValueAnimator;
import android.view.View;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final TransactionsFragment fragment;
  public final View target;

  public HeightAnimatorListener(TransactionsFragment fragment, View target) {
    this.fragment = fragment;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    fragment.setHeight(target, (int) animation.getAnimatedValue());
  }
}
