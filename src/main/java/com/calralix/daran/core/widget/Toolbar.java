/*
 * A toolbar made of an AppCompat Toolbar with a separate title TextView laid over it at the start,
 * plus a background drawn by ShapeBuilder. The constructor adds both children, then reads optional
 * attributes: corner rounding, back button, title text and title color. The back button moves the
 * title further in and finishes the host Activity. Rounded corners add bottom padding and a
 * shadow, and the background is applied last.
 */
package com.calralix.daran.core.widget;

import com.calralix.daran.b2c.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;

import app.common2.ShapeBuilder;
import app.common2.DimenUtil;

public class Toolbar extends FrameLayout
{
    /**
     * The alpha byte is zero, so this is transparent black. It is the fallback when titleColor is
     * absent, and an XML color of exactly 0x00000000 is treated the same as no color.
     */
    public static final int DEFAULT_TITLE_COLOR = 0x000000;
    public androidx.appcompat.widget.Toolbar toolbar;
    public TextView titleView;

    public Toolbar(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        Context viewContext = this.getContext();
        // A null attribute set keeps the outer view's XML attributes off the inner toolbar.
        this.toolbar = new androidx.appcompat.widget.Toolbar(viewContext, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.toolbar.setLayoutParams(layoutParams);
        this.addView(this.toolbar);

        this.titleView = new TextView(viewContext);
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title is placed by hand instead of through the inner toolbar's title: 32dp from the
        // start edge, or 72dp with a back button so it clears the navigation icon.
        layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        layoutParams.setMarginStart(DimenUtil.dpToPx(32));
        layoutParams.bottomMargin = DimenUtil.dpToPx(2);
        this.titleView.setLayoutParams(layoutParams);
        this.titleView.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.font_primary_regular));
        // getDimension already returns pixels, so the PX unit avoids scaling the size a second
        // time.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewContext.getResources().getDimension(R.dimen.toolbar_title_size));
        this.titleView.setTextColor(ContextCompat.getColor(viewContext, R.color.toolbar_title));
        this.addView(this.titleView);

        // The default is true, so a toolbar built in code with null attributes also gets the
        // padding and shadow.
        boolean roundCorners = true;
        if(attributeSet != null){
            TypedArray typedArray = viewContext.getTheme().obtainStyledAttributes(attributeSet, R.styleable.Toolbar, 0, 0);
            try{
                roundCorners = typedArray.getBoolean(R.styleable.Toolbar_roundCorners, true);
                boolean backButtonVisible = typedArray.getBoolean(R.styleable.Toolbar_showBackButton, false);
                String titleText = typedArray.getString(R.styleable.Toolbar_titleText);
                int titleColor = typedArray.getColor(R.styleable.Toolbar_titleColor, DEFAULT_TITLE_COLOR);

                if(titleText != null)
                    this.setTitle(titleText);

                if(backButtonVisible){
                    // The same params object that was set on titleView is changed, then set again
                    // so the new margin is applied.
                    layoutParams = (FrameLayout.LayoutParams)titleView.getLayoutParams();
                    layoutParams.setMarginStart(DimenUtil.dpToPx(72));
                    this.titleView.setLayoutParams(layoutParams);

                    this.toolbar.setNavigationIcon(R.drawable.ic_action_back);
                    // finish is called only when the view's context is an Activity; under any
                    // other context the back icon does nothing.
                    this.toolbar.setNavigationOnClickListener(v -> {
                        if(this.getContext() instanceof Activity)
                            ((Activity)this.getContext()).finish();
                    });
                }

                // The color is applied only if it differs from the fallback, so
                // R.color.toolbar_title stays otherwise.
                if(titleColor != DEFAULT_TITLE_COLOR)
                    this.setTitleColor(titleColor);
            }
            finally {
                typedArray.recycle();
            }
        }

        if(roundCorners){
            // 10dp of bottom padding goes with the shadow radius and vertical offset of 10 set
            // below; without rounding both are 0 and there is no padding.
            this.setPadding(0, 0, 0, DimenUtil.dpToPx(10));
        }

        ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.setColor(this.getContext(), R.color.toolbar_back);
        shapeBuilder.setShadowRadius(roundCorners ? 10 : 0);
        shapeBuilder.shadowColor = ContextCompat.getColor(this.getContext(), R.color.toolbar_shadow);
        shapeBuilder.setShadowOffset(0, 0, roundCorners ? 10 : 0);
        shapeBuilder.applyTo(this);
    }

    public void setTitle(CharSequence titleText){
        this.titleView.setText(titleText);
    }

    /**
     * Same effect as setTitle.
     */
    public void setTitleText(CharSequence titleText){
        this.titleView.setText(titleText);
    }

    public void setTitleColor(@ColorInt int titleColor) {
        this.titleView.setTextColor(titleColor);
    }

}
