/*
 * Draws the chart's marker at a highlighted point. refreshContent runs first and picks the colour
 * from the highlighted data set's index. draw then paints a white 5 dp disc with a 3.5 dp coloured
 * disc on top, which leaves a 1.5 dp white ring.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Marks the highlighted point of each set with a dot in that set's colour on a white ring.
 */
public final class ChartMarker implements IMarker {
    public final int[] colors;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color;

    public ChartMarker(int[] colors) {
        this.colors = colors;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The modulo wraps set indexes past the palette, so set 5 with four colours takes
        // colors[1]. An empty array throws ArithmeticException here.
        color = colors[highlight.getDataSetIndex() % colors.length];
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(posX, posY, Utils.convertDpToPixel(5f), paint);
        paint.setColor(color);
        canvas.drawCircle(posX, posY, Utils.convertDpToPixel(3.5f), paint);
    }
}
