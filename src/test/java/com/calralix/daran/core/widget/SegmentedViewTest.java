package com.calralix.daran.core.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calralix.daran.b2c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Selecting a segment moves the indicator under it and swaps the text colours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SegmentedViewTest {
    @Test
    public void selectionMovesIndicatorAndHighlightsSegment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity;
        SegmentedView view = new SegmentedView(context, null);
        for (int i = 0; i < 3; i++) {
            TextView item = new TextView(context);
            item.setLayoutParams(new LinearLayout.LayoutParams(0, 60, 1));
            view.itemContainer.addView(item);
        }
        FrameLayout root = new FrameLayout(context);
        root.addView(view, new FrameLayout.LayoutParams(300, 60));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        view.setSelectedItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, view.selectedIndex);
        assertEquals(-200f, view.indicator.getTranslationX(), 0f);
        int white = ContextCompat.getColor(context, R.color.white);
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        assertEquals(white, ((TextView) view.itemContainer.getChildAt(2)).getCurrentTextColor());
        assertEquals(primary, ((TextView) view.itemContainer.getChildAt(0)).getCurrentTextColor());
    }
}
