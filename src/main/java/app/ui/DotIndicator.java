/*
 * Frame that shows one to six dots, placed by FrameLayout gravity like the faces of a die.
 * setNumber adds one child per dot through createDot. createDot reads dotSize and dotResource at
 * that moment, so both setters must be called before setNumber to take effect.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.common2.DimenUtil;
import app.common2.ShapeBuilder;

import com.calralix.daran.b2c.R;

public final class DotIndicator extends FrameLayout {

    public int dotResource;
    /**
     * Pixel size derived from 14dp; setDotSize also takes pixels, since the value goes straight
     * into the layout params.
     */
    public int dotSize = DimenUtil.dp(14);

    public DotIndicator(Context context) {
        super(context);
    }

    public void setDotResource(int dotResourceId) {
        this.dotResource = dotResourceId;
    }

    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
    }

    /**
     * Adds views without removing existing ones, so a second call stacks more dots, and counts
     * outside 1 to 6 add nothing. E.g. 3 places dots at top-end, center and bottom-start, forming
     * a diagonal.
     */
    public void setNumber(int count) {
        switch (count) {
            case 1:
                addView(createDot(Gravity.CENTER));
                break;
            case 2:
                addView(createDot(Gravity.TOP | Gravity.END));
                addView(createDot(Gravity.BOTTOM | Gravity.START));
                break;
            case 3:
                addView(createDot(Gravity.TOP | Gravity.END));
                addView(createDot(Gravity.CENTER));
                addView(createDot(Gravity.BOTTOM | Gravity.START));
                break;
            case 4:
                addView(createDot(Gravity.TOP | Gravity.START));
                addView(createDot(Gravity.TOP | Gravity.END));
                addView(createDot(Gravity.BOTTOM | Gravity.START));
                addView(createDot(Gravity.BOTTOM | Gravity.END));
                break;
            case 5:
                addView(createDot(Gravity.TOP | Gravity.START));
                addView(createDot(Gravity.TOP | Gravity.END));
                addView(createDot(Gravity.CENTER));
                addView(createDot(Gravity.BOTTOM | Gravity.START));
                addView(createDot(Gravity.BOTTOM | Gravity.END));
                break;
            case 6:
                addView(createDot(Gravity.TOP | Gravity.START));
                addView(createDot(Gravity.TOP | Gravity.END));
                addView(createDot(Gravity.CENTER_VERTICAL | Gravity.START));
                addView(createDot(Gravity.CENTER_VERTICAL | Gravity.END));
                addView(createDot(Gravity.BOTTOM | Gravity.START));
                addView(createDot(Gravity.BOTTOM | Gravity.END));
                break;
        }
    }

    public View createDot(int gravity) {
        View view = new View(getContext());
        // Each dot is dotSize pixels square with a 10dp margin on every side, which keeps the edge
        // dots off the frame's border.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dotSize, dotSize);
        params.gravity = gravity;

        int margin = DimenUtil.dp(10);
        params.setMargins(margin, margin, margin, margin);

        view.setLayoutParams(params);
        // A nonzero resource id is used as the background. Otherwise the dot is a primary-color
        // shape whose corner radius is half of dotSize, rounded down for odd sizes.
        if (dotResource != 0) {
            view.setBackgroundResource(dotResource);
        } else {
            ShapeBuilder shapeBuilder = new ShapeBuilder();
            shapeBuilder.setColor(getContext(), R.color.colorPrimary);
            shapeBuilder.setCornerRadius(dotSize / 2);
            shapeBuilder.applyTo(view);
        }

        return view;
    }
}
