/*
 * Forwards each frame of a ValueAnimator to one of three targets, chosen by kind: 0 sets a
 * reservation row's height, 1 sets a progress widget's outerAlpha, and any other kind sets a
 * TextView's text color. The target must be the type its kind casts to, and the animator must
 * yield Integer values.
 */
package appointments;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calralix.daran.core.widget.DaranProgress2;

import app.ui.BindingViewHolder;
import app.ui.binding.ScheduleBinding;

import java.util.Objects;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                BindingViewHolder holder = (AppointmentViewHolder) target;
                if (((ScheduleBinding) holder.binding).getRoot().getContext() != null) {
                    ViewGroup.LayoutParams layoutParams = ((ScheduleBinding) holder.binding).getRoot().getLayoutParams();
                    // Changing the height alone does not relayout; passing the params back below
                    // requests it, so a frame value of 120 makes the row 120 px tall.
                    layoutParams.height = (Integer) animation.getAnimatedValue();
                    ((ScheduleBinding) holder.binding).getRoot().setLayoutParams(layoutParams);
                }
                break;
            }
            case 1: {
                DaranProgress2 progress = (DaranProgress2) target;
                Objects.requireNonNull(progress);
                progress.outerAlpha = (Integer) animation.getAnimatedValue();
                // outerAlpha is a plain field, so the widget is redrawn explicitly to show the new
                // value.
                progress.invalidate();
                break;
            }
            default: {
                ((TextView) target).setTextColor((Integer) animation.getAnimatedValue());
            }
        }
    }
}
