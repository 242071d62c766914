/*
 * Computes the tick values for a chart axis and holds the paints used to draw it. computeAxisRange
 * may replace the given min and max with the data values at the content area's top and bottom
 * edges, then passes the range to computeAxisLabels. computeAxisLabels turns the range into evenly
 * spaced, rounded tick values and writes them into axis.entries, axis.entryCount and
 * axis.decimals. The paints are created only when a view port handler is supplied.
 */
package app.chart.renderer;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import axis.AxisBase;
import chartutils.ChartUtils;
import chartutils.PointD;
import chartutils.Transformer;
import chartutils.ViewPortHandler;
import render.Renderer;

public abstract class AxisRenderer extends Renderer {
    public Transformer transformer;
    /**
     * base axis this axis renderer works with
     */
    public AxisBase axis;
    public Paint gridPaint;
    public Paint labelPaint;
    public Paint textPaint;
    public Paint axisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        this.transformer = trans;
        this.axis = axis;
        // With a null handler all four paints stay null.
        if (viewPortHandler != null) {

            axisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            gridPaint = new Paint();
            gridPaint.setColor(Color.GRAY);
            gridPaint.setStrokeWidth(1f);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAlpha(90);

            labelPaint = new Paint();
            labelPaint.setColor(Color.BLACK);
            labelPaint.setStrokeWidth(1f);
            labelPaint.setStyle(Paint.Style.STROKE);

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.STROKE);
        }
    }


    public void computeAxisRange(float min, float max) {
        ViewPortHandler handler = (ViewPortHandler) viewPortHandler;
        // Take the range from the values at the top and bottom edges of the content area
        if (handler != null && handler.contentHeight() > 10 && !handler.isZoomedOut()) {
            RectF content = handler.contentRect;
            // Both points use the left edge. The bottom edge maps to the lower value, so p2 gives
            // min and p1 gives max.
            PointD p1 = transformer.toValues(content.left, content.top);
            PointD p2 = transformer.toValues(content.left, content.bottom);
            min = (float) p2.y;
            max = (float) p1.y;
            // The points are pooled and are returned once their y values have been copied.
            PointD.recycle(p1);
            PointD.recycle(p2);
        }
        computeAxisLabels(min, max);
    }


    public void computeAxisLabels(float min, float max) {
        int labelCount = axis.labelCount;
        double range = Math.abs(max - min);
        // A zero label count, a zero range or an infinite range clears the ticks and returns
        // early.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.entries = new float[]{};
            axis.entryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / labelCount;
        double interval = ChartUtils.roundToSignificant(rawInterval);

        // Normalize interval
        double intervalMagnitude = ChartUtils.roundToSignificant(Math.pow(10, (int) Math.log10(interval)));
        // The leading digit of the interval decides the rounding: with an interval of 70 and a
        // magnitude of 10 the digit is 7, which is over 5, so the interval becomes 100.
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            interval = Math.floor(intervalMagnitude * 10);
        }

        // first is the smallest multiple of interval at or above min, and last is the largest at
        // or below max. nextUp lifts last slightly so the float loop still counts it. With min 3,
        // max 47 and interval 10, the ticks are 10, 20, 30, 40 and n is 4.
        double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
        double last = interval == 0.0 ? 0.0 : ChartUtils.nextUp(Math.floor(max / interval) * interval);

        double f;
        int n = 0;
        if (interval != 0.0) {
            for (f = first; f <= last; f += interval) {
                ++n;
            }
        }

        axis.entryCount = n;
        // The array only grows, so a longer array keeps old values past entryCount.
        if (axis.entries.length < n) {
            // Ensure the entries array holds at least n elements.
            axis.entries = new float[n];
        }

        for (int i = 0; i < n; i++) {
            if (first == 0.0) { // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                first = 0.0;
            }
            axis.entries[i] = (float) first;
            first += interval;
        }

        if (interval < 1) {
            // Decimals follow the interval's size: 0.05 gives ceil(1.30), which is 2.
            axis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axis.decimals = 0;
        }
    }
}
