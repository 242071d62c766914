// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the members
// the app calls, drawing a plain ring of slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Extends View directly, unlike the library's chart, which is a ViewGroup; only the slices, the
 * hole and the centre text are drawn, with no entry labels, values, legend or description.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private OnChartValueSelectedListener listener;
    private Highlight[] highlighted;
    private boolean touchEnabled = true, drawHole = true, drawCenterText = true, highlightPerTap = true;
    private int holeColor = Color.WHITE, centerTextColor = Color.BLACK;
    private float holeRadius = 50f, rotationAngle = 270f, centerTextSize = 12f;
    private CharSequence centerText = "";
    private Typeface centerTypeface;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    /**
     * Empty setters like this one ignore their argument in this stub, unlike the library, which
     * applies drag rotation, entry label styling, extra offsets and the last highlight.
     */
    public void setRotationEnabled(boolean enabled) { }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setDrawEntryLabels(boolean enabled) { }
    public void setExtraTopOffset(float offset) { }
    public void setExtraBottomOffset(float offset) { }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; invalidate(); }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public void setCenterTextTypeface(Typeface typeface) { centerTypeface = typeface; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public void setEntryLabelColor(int color) { }
    public void setEntryLabelTypeface(Typeface typeface) { }
    public void setEntryLabelTextSize(float size) { }
    public void setData(PieData data) { this.data = data; }
    public PieData getData() { return data; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void setLastHighlighted(Highlight[] highs) { }
    public Highlight[] getHighlighted() { return highlighted; }

    public void highlightValues(Highlight[] highs) { highlighted = highs; invalidate(); }

    public void highlightValue(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (data == null || size <= 0) return;
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        RectF box = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = rotationAngle;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = 360f * set.getEntryForIndex(i).getValue() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), size / 2 * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().density);
            paint.setTypeface(centerTypeface);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), box.centerX(), box.centerY(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !highlightPerTap || data == null || event.getAction() != MotionEvent.ACTION_UP) {
            return touchEnabled;
        }
        // The slice under the finger, by its angle from the start of the ring.
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        float at = (float) (((angle - rotationAngle) % 360 + 360) % 360);
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        float start = 0;
        // A tap at any distance from the centre picks a slice by its angle alone, and
        // onNothingSelected is never called; the library clears the highlight for taps beyond the
        // radius and deselects a slice tapped twice.
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            start += 360f * set.getEntryForIndex(i).getValue() / total;
            if (at <= start) {
                Highlight high = new Highlight(i, 0, -1);
                highlightValue(high);
                if (listener != null) listener.onValueSelected(set.getEntryForIndex(i), high);
                return true;
            }
        }
        return true;
    }
}
