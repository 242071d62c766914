/*
 * A horizontal LinearLayout with vertically centered children that stores an IndexListener for
 * item clicks; the listener is not read or called here.
 */
package com.calralix.daran.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.common2.IndexListener;

public class StaticDaysView extends LinearLayout
{
    public IndexListener itemClickListener;

    public StaticDaysView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnItemClickListener(IndexListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
