/*
 * Applies each frame of an int ValueAnimator to one of four targets, picked by the type code given
 * with the target at construction. Type 0 sets the height of a DepositFragment's root layout, 1
 * moves a line chart's seek bar, 2 sets a progress view's arc start and redraws it, and any other
 * code recolours a segmented view's indicator. The target must be of the class that matches the
 * code, or the cast fails on the first frame.
 */
package app.fund;

import android.animation.ValueAnimator;

import app.common2.ShapeBuilder;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.widget.DaranLineChart;
import com.calralix.daran.core.widget.DaranProgress2;
import com.calralix.daran.core.widget.SegmentedView;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimationUpdateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Every branch casts the animated value to int, so the animator must produce Integer
        // values, for example one made with ValueAnimator.ofInt.
        switch (type) {
            case 0: {
                DepositFragment fragment = (DepositFragment) target;
                int value = (int) animation.getAnimatedValue();
                fragment.binding.rootLayout.getLayoutParams().height = value;
                // Changing the layout params alone does not re-measure the view, so each frame
                // asks for a new layout pass.
                fragment.binding.rootLayout.requestLayout();
                break;
            } case 1: {
                DaranLineChart lineChart = (DaranLineChart) target;
                int value = (int) animation.getAnimatedValue();
                lineChart.seekBar.setProgress(value);
                break;
            } case 2: {
                DaranProgress2 shadow = (DaranProgress2) target;
                shadow.arcStart = (int) animation.getAnimatedValue();
                shadow.invalidate();
                break;
            } default: {
                SegmentedView segmentedView = (SegmentedView) target;
                int value = (int) animation.getAnimatedValue();
                // Each frame builds a new background with the frame's value as fill colour and the
                // resource corner radius, and applies it to the indicator.
                ShapeBuilder shapeBuilder = new ShapeBuilder();
                shapeBuilder.fillColor = value;
                shapeBuilder.setCornerRadius(segmentedView.getResources().getInteger(R.integer.corner_radius));
                shapeBuilder.applyTo(segmentedView.indicator);
            }
        }
    }
}
