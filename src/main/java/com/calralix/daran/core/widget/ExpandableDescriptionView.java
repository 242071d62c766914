/*
 * A title row that expands and collapses a description under it when clicked, with an arrow
 * rotated 180 degrees while expanded. The expanded state is the view's selected state, and the
 * description's height is set directly: 0 when collapsed, or the text's measured height plus 16dp
 * when expanded. setExpand jumps to a state, toggle animates to it, and both measure the text
 * first, so the view must already have layout params.
 */
package com.calralix.daran.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calralix.daran.b2c.R;

import app.ui.actions.ClickDispatcher2;

import app.plan.AnimationUpdateListener;

import app.common2.DimenUtil;

public class ExpandableDescriptionView extends ConstraintLayout {
    public static final int NONE = 0;

    public TextView titleView;
    public TextView descriptionView;
    public ImageView arrowView;

    public ExpandableDescriptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.expandable_description_view, this);

        titleView = findViewById(R.id.titleTextView);
        descriptionView = findViewById(R.id.descriptionTextView);
        arrowView = findViewById(R.id.arrowImageView);

        setOnClickListener(new ClickDispatcher2(this, 21));
    }

    /**
     * Sets the description height from the animator's current value, which is an Integer because
     * animateHeight uses ofInt.
     */
    public static void updateHeight(ExpandableDescriptionView view, ValueAnimator animator) {
        view.setCustomHeight((Integer) animator.getAnimatedValue());
    }

    /**
     * Applies the state at once with no animation; the measured height is recomputed on each call.
     */
    public void setExpand(boolean expand) {
        setSelected(expand);
        int textHeight = measureHeight(descriptionView);
        textHeight += DimenUtil.dpToPx(16);
        setCustomHeight(!expand ? 0 : textHeight);

        float targetRotation = expand ? 180f : 0f;
        arrowView.setRotation(targetRotation);
    }

    public final void toggle() {
        // The selection flips first, so isSelected below already reports the new state.
        setSelected(!isSelected());
        int textHeight = measureHeight(descriptionView);
        textHeight += DimenUtil.dpToPx(16);

        if (isSelected()) {
            animateHeight(0, textHeight);
            float targetRotation = 180f;
            arrowView.animate().rotation(targetRotation).start();
        } else {
            animateHeight(textHeight, 0);
            float targetRotation = 0f;
            arrowView.animate().rotation(targetRotation).start();
        }
    }

    public final void animateHeight(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new AnimationUpdateListener(this, 1));

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        animator.start();
    }

    public final int measureHeight(TextView tv) {
        // Both casts need margin-type layout params, and getLayoutParams is only set once the view
        // has been added to a parent.
        ViewGroup.MarginLayoutParams parentLp = (MarginLayoutParams) getLayoutParams();
        ViewGroup.MarginLayoutParams tvLp = (MarginLayoutParams) tv.getLayoutParams();

        int marginHorizontal = parentLp.leftMargin + parentLp.rightMargin
                + tvLp.leftMargin + tvLp.rightMargin;

        int paddingHorizontal = getPaddingStart() + getPaddingEnd() + tv.getPaddingStart() + tv.getPaddingEnd();

        WindowManager windowManager = (WindowManager) tv.getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();

        // The text width is the screen width less both margin pairs and both padding pairs; with a
        // 1080px screen, 32px of margins and 32px of padding it is 1016px.
        int desiredWidth = screenWidth - marginHorizontal - paddingHorizontal;

        // An at-most width with an unspecified height makes the text wrap to that width and report
        // its full height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv.measure(widthSpec, heightSpec);

        return tv.getMeasuredHeight();
    }

    /**
     * Writing the height into the layout params and setting them back triggers a new layout at
     * that size.
     */
    private void setCustomHeight(int height) {
        ViewGroup.LayoutParams params = descriptionView.getLayoutParams();
        params.height = height;
        descriptionView.setLayoutParams(params);
    }
}
