/*
 * Animator listener whose end callback only passes through to the adapter's default, so attaching
 * it adds no behavior of its own.
 */
package com.calralix.daran.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
