/*
 * A ViewPager that, when rightToLeft is on, opens each new adapter on its last page and reports
 * positions mirrored from the end.
 */
package com.calralix.daran.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class RTLSupportViewPager extends ViewPager {

    /**
     * Defaults to right-to-left: pages are shown from the last one, and positions count from the end.
     */
    public boolean rightToLeft = true;

    public RTLSupportViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (rightToLeft && adapter != null)
            this.setCurrentItem(adapter.getCount() - 1, false);
    }

    /**
     * Example: with 5 pages, item 4 gives 0 and item 1 gives 3; with no adapter the raw index is
     * returned.
     */
    public int getCurrentPosition() {
        int position = this.getCurrentItem();

        if (rightToLeft && this.getAdapter() != null) {
            return this.getAdapter().getCount() - 1 - position;
        }
        return position;
    }

}
