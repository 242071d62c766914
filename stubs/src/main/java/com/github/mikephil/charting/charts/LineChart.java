// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the members
// the app calls, drawing plain lines with a grid, the highlighted x and a marker.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Only the data lines, a fixed five-line horizontal grid, the highlight lines and the marker are
 * ever drawn; the description, legend and both axes can be fetched and configured but are never
 * rendered, unlike MPAndroidChart, which draws them.
 */
public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private IMarker marker;
    private Highlight[] highlighted;
    private boolean drawMarkers = true, touchEnabled = true;
    private float extraLeft, extraTop, extraRight, extraBottom, phaseX = 1f;
    private String noDataText = "";
    private int noDataTextColor = 0xff000000;
    private Typeface noDataTypeface;

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setExtraLeftOffset(float offset) { extraLeft = Utils.convertDpToPixel(offset); }
    public void setExtraTopOffset(float offset) { extraTop = Utils.convertDpToPixel(offset); }
    public void setExtraRightOffset(float offset) { extraRight = Utils.convertDpToPixel(offset); }
    public void setExtraBottomOffset(float offset) { extraBottom = Utils.convertDpToPixel(offset); }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public void setNoDataTextTypeface(Typeface typeface) { noDataTypeface = typeface; }
    /**
     * The flag is stored but nothing handles touch events, so taps never highlight values or show
     * the marker here, unlike MPAndroidChart, where touch drives highlighting.
     */
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }
    /**
     * This setter and the five after it ignore their argument, unlike MPAndroidChart, where they
     * control drag deceleration, dragging, scaling, the grid background, highlight-on-drag and
     * pinch zoom.
     */
    public void setDragDecelerationFrictionCoef(float coef) { }
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }
    public void setHighlightPerDragEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setData(LineData data) { this.data = data; invalidate(); }
    public LineData getData() { return data; }
    public Highlight[] getHighlighted() { return highlighted; }

    public void highlightValues(Highlight[] highs) { highlighted = highs; invalidate(); }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> { phaseX = (Float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The content box keeps the library's 15 dp minimum offset on each side, or the extra offset where larger.
        float minOffset = Utils.convertDpToPixel(15f);
        float left = Math.max(minOffset, extraLeft), top = Math.max(minOffset, extraTop);
        float right = getWidth() - Math.max(minOffset, extraRight), bottom = getHeight() - Math.max(minOffset, extraBottom);
        if (data == null || data.getDataSetCount() == 0 || right <= left || bottom <= top) {
            paint.setColor(noDataTextColor);
            paint.setTypeface(noDataTypeface);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX <= minX) maxX = minX + 1;
        if (maxY <= minY) maxY = minY + 1;
        // The y range spans the data with the library's default 10 % space above and below.
        float spaceY = (maxY - minY) * 0.1f;
        minY -= spaceY;
        maxY += spaceY;
        float scaleX = (right - left) / (maxX - minX), scaleY = (bottom - top) / (maxY - minY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(0xffe0e0e0);
        for (int row = 0; row <= 4; row++) {
            float y = top + (bottom - top) * row / 4f;
            canvas.drawLine(left, y, right, y, paint);
        }
        float revealX = minX + (maxX - minX) * phaseX;
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                if (a.getX() > revealX) break;
                canvas.drawLine(left + (a.getX() - minX) * scaleX, bottom - (a.getY() - minY) * scaleY,
                        left + (b.getX() - minX) * scaleX, bottom - (b.getY() - minY) * scaleY, paint);
            }
        }
        if (highlighted == null) return;
        for (Highlight h : highlighted) {
            if (h.getDataSetIndex() >= data.getDataSetCount()) continue;
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry candidate = set.getEntryForIndex(i);
                if (e == null || Math.abs(candidate.getX() - h.getX()) < Math.abs(e.getX() - h.getX())) e = candidate;
            }
            if (e == null) continue;
            float x = left + (e.getX() - minX) * scaleX, y = bottom - (e.getY() - minY) * scaleY;
            paint.setColor(0xff9e9e9e);
            paint.setStrokeWidth(1f);
            canvas.drawLine(x, top, x, bottom, paint);
            if (drawMarkers && marker != null) {
                marker.refreshContent(e, h);
                marker.draw(canvas, x, y);
            }
        }
    }
}
