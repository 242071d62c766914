/*
 * Paints a solid color over the view and then clears its left half and the right half of a circle,
 * leaving color only outside the circle on the right.
 */
package com.calralix.daran.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class EmptyCircleView extends View {

    public Paint clearPaint;
    public int fillColor;

    public EmptyCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        // حالت CLEAR روی لایه جداگانه اعمال می‌شود
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        fillColor = Color.WHITE;

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(fillColor);

        float diameter = Math.min(getWidth(), getHeight());

        // The extra pixel past the middle closes any seam between the cleared rectangle and the
        // half circle.
        canvas.drawRect(0, 0, getWidth() / 2f + 1, getHeight(), clearPaint);
        // Angles run clockwise from three o'clock, so starting at 270 and sweeping 180 clears the
        // right half; the circle sits at the top-left corner with the smaller side as its
        // diameter.
        canvas.drawArc(0, 0, diameter, diameter, 270, 180, true, clearPaint);
    }
}
