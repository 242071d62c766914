/*
 * A circular loading indicator drawn on a canvas: a pulsing faint background disc, a smaller solid
 * disc, a logo in the middle and a 45-degree arc stroked just inside the solid disc. Two repeating
 * animators are created and started in init and stopped or restarted when the view is detached,
 * hidden or shown. onDraw reads outerAlpha and arcStart for the disc alpha and the arc's starting
 * angle, so the picture depends on those fields between frames.
 */
package com.calralix.daran.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import com.calralix.daran.b2c.R;

import appointments.AnimatorUpdateHandler;

import app.fund.AnimationUpdateListener;

import app.common2.DimenUtil;

public class DaranProgress2 extends View {
    public static final int NONE = 0;

    public Paint ringPaint;
    public Paint innerPaint;
    public Paint outerPaint;
    public float strokeWidth;
    public float arcStart;

    /**
     * Starts at 20, the low end of the pulse range, so the first frame matches the animator's
     * start value.
     */
    public int outerAlpha;
    public ValueAnimator pulseAnimator;
    public ValueAnimator rotateAnimator;

    public Drawable logo;
    public int logoWidth, logoHeight;

    public DaranProgress2(Context context) {
        super(context);
        init();
    }

    public DaranProgress2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        strokeWidth = DimenUtil.dpToPx(3f);

        outerAlpha = 20; // شروع کم‌رنگ

        logo = ContextCompat.getDrawable(getContext(), R.drawable.logo_letter);
        if (logo != null) {
            // Keeps the drawable's shape at a fixed 24dp width; with an intrinsic size of 48 by 64
            // the ratio is 0.75, so the height becomes 24dp divided by 0.75.
            float aspectRatio = logo.getIntrinsicWidth() / (float) logo.getIntrinsicHeight();
            logoWidth = DimenUtil.dpToPx(24f);
            logoHeight = (int) (logoWidth / aspectRatio);
        }

        // حلقه خارجی
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryVariant));
        ringPaint.setStrokeWidth(strokeWidth);

        // This second paint is set up but not used in drawing.
        Paint ringPaint2 = new Paint();
        ringPaint2.setAntiAlias(true);

        // دایره میانی
        innerPaint = new Paint();
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBackground2));

        // دایره پس‌زمینه
        outerPaint = new Paint();
        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setAntiAlias(true);
        outerPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBackground2));

        // انیمیشن چرخاندن دایمی
        rotateAnimator = ValueAnimator.ofInt(0, 360)
                .setDuration(2000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener(new AnimationUpdateListener(this, 2));

        // انیمیشن نبض
        pulseAnimator = ValueAnimator.ofInt(20, 127)
                .setDuration(1000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 1));

        // شروع انیمیشن‌ها
        rotateAnimator.start();
        pulseAnimator.start();
    }

    public final void stopAnimations() {
        rotateAnimator.cancel();
        pulseAnimator.cancel();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the repeating animators from calling back into a view no
        // longer on screen.
        stopAnimations();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Using the smaller side keeps every circle round and centered in a non-square view.
        float diameter = Math.min(getWidth(), getHeight());
        float outerRadius = diameter / 2f;
        float innerRadius = outerRadius * 0.75f; // حلقه نسبت به دایره کوچکتر باشه

        // دایره پس‌زمینه با آلفای متغیر
        outerPaint.setAlpha(outerAlpha);
        canvas.drawCircle(centerX, centerY, outerRadius, outerPaint);

        // دایره میانی
        canvas.drawCircle(centerX, centerY, innerRadius, innerPaint);

        // لوگو در مرکز
        if (logo != null) {
            int cx = getWidth() / 2;
            int cy = getHeight() / 2;
            // Bounds use integer halves, so an odd logo width or height comes out one pixel
            // smaller.
            logo.setBounds(cx - logoWidth / 2, cy - logoHeight / 2,
                    cx + logoWidth / 2, cy + logoHeight / 2);
            logo.draw(canvas);
        }

        // قوس خارجی (حلقه)
        float start = (outerRadius - innerRadius) + (strokeWidth / 2);
        float end = diameter - (outerRadius - innerRadius) - (strokeWidth / 2);

        // Offsetting from centerX minus outerRadius centers the arc's square even when the view is
        // wider than tall.
        canvas.drawArc(centerX - outerRadius + start, centerY - outerRadius + start,
                centerX - outerRadius + end, centerY - outerRadius + end, arcStart, 45, false, ringPaint);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // The argument may be the visibility of an ancestor, so the view's own visibility is
        // checked as well before the animators restart.
        if (getVisibility() == VISIBLE && visibility == VISIBLE) {
            rotateAnimator.start();
            pulseAnimator.start();
        } else {
            stopAnimations();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Animators are only started or stopped when the visibility actually changes, and before
        // the base call applies it.
        if (getVisibility() != visibility) {
            if (visibility == VISIBLE) {
                rotateAnimator.start();
                pulseAnimator.start();
            } else {
                stopAnimations();
            }
        }
        super.setVisibility(visibility);
    }
}
