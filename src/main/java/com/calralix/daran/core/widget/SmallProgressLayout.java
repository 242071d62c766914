/*
 * Builds a small centered status indicator: an indeterminate 24dp spinner and a clickable red
 * "Error" label stacked in the same frame, with an integer status choosing which one is shown. The
 * constructor creates both children first, then reads the optional XML attributes (status, error
 * text, color, icon and icon side) and applies them without animation. applyStatus is the one
 * place that records the status and sets visibility and alpha; setStatus goes through it with
 * animation. Status 1 hides the whole view, 0 shows only the spinner, and -1 shows only the label.
 */
package com.calralix.daran.core.widget;

import com.calralix.daran.b2c.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;

import app.chapter.SubjectClickListener;

import app.common2.DimenUtil;

public class SmallProgressLayout extends FrameLayout
{
    public ProgressBar progressBar;
    public TextView etError;

    /**
     * Only the loading status has a constant; applyStatus compares against the literals 1 (done)
     * and -1 (error).
     */
    public static final int STATUS_LOADING = 0;

    /**
     * Holds the last value passed to applyStatus; when the view is built without attributes it
     * keeps its default of 0.
     */
    public int status;

    public SmallProgressLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.progressBar = new ProgressBar(this.getContext());
        // A fixed 24dp square, centered by the gravity below, so the spinner does not grow with
        // the frame.
        FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(
                DimenUtil.dpToPx(24), DimenUtil.dpToPx(24));
        progressLayoutParams.gravity = Gravity.CENTER;
        this.progressBar.setLayoutParams(progressLayoutParams);
        this.progressBar.setIndeterminate(true);

        this.addView(this.progressBar);

        this.etError = new TextView(this.getContext());
        FrameLayout.LayoutParams errorLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        errorLayoutParams.gravity = Gravity.CENTER;

        this.etError.setLayoutParams(errorLayoutParams);
        // Default error color; the attribute block below uses the same value as its fallback, so
        // the color does not change unless the attribute is set.
        this.etError.setTextColor(0xFFB71C1C);
        this.etError.setText("Error");
        this.etError.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.font_primary_regular));
        this.etError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        this.etError.setBackgroundResource(R.drawable.ripple_back);
        // Placeholder click handler; setOnRetryButtonListener replaces it.
        this.etError.setOnClickListener(SubjectClickListener.defaultListener);

        this.addView(this.etError);

        // attrs is null when the view is built in code, and then none of the attribute defaults
        // below are applied.
        if(attrs != null){
            TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SmallProgressLayout,
                    0, 0);
            try{
                // A missing status attribute gives 0, so an XML-inflated view starts in the
                // loading state.
                int status = typedArray.getInt(R.styleable.SmallProgressLayout_status, 0);
                String errorText = typedArray.getString(R.styleable.SmallProgressLayout_errorText);
                int errorTextColor = typedArray.getColor(R.styleable.SmallProgressLayout_errorTextColor, 0xFFB71C1C);
                int errorIcon = typedArray.getResourceId(R.styleable.SmallProgressLayout_errorIcon,
                        0);
                int errorIconGravity = typedArray.getInt(R.styleable.SmallProgressLayout_errorIconGravity,
                        Gravity.START);

                // animate is false so the initial state is shown at once instead of fading in from
                // full alpha.
                this.applyStatus(status, false);
                this.setErrorTextColor(errorTextColor);
                // getString returns null when errorText is absent, and the label keeps "Error".
                if(errorText != null)
                    this.setErrorText(errorText);

                // A resource id of 0 means no icon was given, so the label stays text only.
                if(errorIcon != 0){
                    // The match is exact, so a combined value such as TOP|START matches no case
                    // and no icon is set.
                    switch (errorIconGravity){
                        case Gravity.TOP:
                            this.etError.setCompoundDrawablesRelativeWithIntrinsicBounds(0, errorIcon, 0, 0);
                            break;
                        case Gravity.BOTTOM:
                            this.etError.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, errorIcon);
                            break;
                        case Gravity.END:
                            this.etError.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, errorIcon, 0);
                            break;
                        case Gravity.START:
                            this.etError.setCompoundDrawablesRelativeWithIntrinsicBounds(errorIcon, 0, 0, 0);
                            break;
                        default:
                            break;
                    }
                }
            }
            finally{
                // Recycling in finally returns the TypedArray even if one of the reads throws.
                typedArray.recycle();
            }
        }
    }

    // 0 - loading, 1 - done (hidden), -1 - error
    public final void applyStatus(int status, boolean animate){
        // The status is stored before the early return, so getStatus reports 1 even though the
        // children are left untouched.
        this.status = status;

        this.setVisibility(status == 1 ? GONE : VISIBLE);
        // For done the alphas are not changed, so the children keep their last alphas until a
        // visible status is applied again.
        if(status == 1)
            return;

        // With animate, the children fade to the target alpha. For example, -1 fades the spinner
        // to 0 and the label to 1.
        if(animate){
            this.progressBar.animate().alpha(status == STATUS_LOADING ? 1 : 0);
            this.etError.animate().alpha(status == -1 ? 1 : 0);
        }
        else{
            this.progressBar.setAlpha(status == STATUS_LOADING ? 1 : 0);
            this.etError.setAlpha(status == -1 ? 1 : 0);
        }
    }

    public void setErrorText(CharSequence errorText){
        this.etError.setText(errorText);
        // The 4dp gap between icon and text applies only when there is text, so an icon with empty
        // text ("" gives 0 padding) is not shifted off center.
        this.etError.setCompoundDrawablePadding(errorText.length() > 0 ? DimenUtil.dpToPx(4) : 0);
    }

    public void setErrorText(int errorTextResource){
        this.etError.setText(errorTextResource);
        // The resource overload measures the resolved text after setText, because the length of a
        // resource id says nothing.
        this.etError.setCompoundDrawablePadding(this.etError.getText().length() > 0 ? DimenUtil.dpToPx(4) : 0);
    }

    public int getStatus() {
        return this.status;
    }

    public void setErrorTextColor(int errorTextColor) {
        this.etError.setTextColor(errorTextColor);
    }

    public void setStatus(int status){
        // Changes made through this setter are always animated.
        this.applyStatus(status, true);
    }

    public void setOnRetryButtonListener(View.OnClickListener listener){
        // Replaces the placeholder listener set in the constructor.
        this.etError.setOnClickListener(listener);
    }
}
