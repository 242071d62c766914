package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import animation.ChartAnimator;
import chartutils.ChartUtils;
import chartutils.ViewPortHandler;
import dataset.VisualDataSet;
import highlight.Highlight;
import provider.DataProvider;
import render.Renderer;

/**
 * Holds the animator and the fill, value and highlight paints that subclasses share.
 */
public abstract class BaseRenderer extends Renderer {
    public ChartAnimator chart;
    public Paint fillPaint;
    /**
     * paint used for the values text
     */
    public Paint valuePaint;
    public Paint highlightPaint;

    public BaseRenderer(ChartAnimator chart,
                        ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        this.chart = chart;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        new Paint(4);

        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        valuePaint = new Paint(1);
        valuePaint.setColor(Color.rgb(63, 63, 63));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        // This 9dp size is only the default until applyDataSetStyle sets the text size per data
        // set.
        valuePaint.setTextSize(ChartUtils.dpToPx(9f));

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(2f);
        highlightPaint.setColor(Color.rgb(255, 187, 115));
    }

    /**
     * Applies the DataSet's value typeface and text size to the value paint.
     *
     * @param dataSet the DataSet to take the style from
     */
    public final void applyDataSetStyle(VisualDataSet dataSet) {
        // Call this before drawing a set's values, because the same paint is shared by every set.
        valuePaint.setTypeface(dataSet.getValueTypeface());
        valuePaint.setTextSize(dataSet.getValueTextSize());
    }


    /**
     * Returns true if the provider's data holds fewer entries than its maximum visible count
     * scaled by the view port.
     */
    public boolean hasEnoughEntries(DataProvider dataProvider) {
        // The limit grows as the chart is zoomed in. With a maximum visible count of 100 and
        // scaleX 2, up to 199 entries return true.
        return dataProvider.getData().getEntryCount() <
                dataProvider.getMaxVisibleCount() * ((ViewPortHandler) viewPortHandler).scaleX;
    }

    public abstract void drawData(Canvas c);


    public abstract void drawExtras(Canvas c);


    public abstract void initBuffers();


    public abstract void drawValues(Canvas c);


    public abstract void drawHighlighted(Canvas c, Highlight[] indices);
}
