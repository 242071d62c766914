/*
 * A button that shows a one-line centered label or, while loading, a centered spinner in its
 * place. Both children are built in code by init, and XML attributes can then override the text,
 * color, size and font, or start it in the loading state. Two flags, the enabled state the caller
 * asked for and the loading state, together decide whether the underlying view is really enabled.
 */
package com.calralix.daran.core.widget;

import com.calralix.daran.b2c.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.res.ResourcesCompat;

import app.common2.DimenUtil;

public class ActionButton extends FrameLayout {

    public ProgressBar progressBar;
    public AppCompatTextView labelView;

    /**
     * Holds the enabled state the caller requested, apart from the real view state, so it can be
     * reapplied when loading ends; while loading is true the view itself is always disabled.
     */
    public boolean enabled = true;
    public boolean loading;

    public ActionButton(Context context) {
        super(context);
        init(null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public final void init(@Nullable AttributeSet attrs) {
        Context context = getContext();

        labelView = new AppCompatTextView(context, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        labelView.setLayoutParams(layoutParams);
        labelView.setGravity(Gravity.CENTER);
        // Defaults are 14sp white text on one line, cut with an ellipsis at the end; the attribute
        // block below can replace the color, size and font.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        labelView.setTextColor(Color.WHITE);
        labelView.setMaxLines(1);
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        addView(labelView);

        progressBar = new ProgressBar(context);
        // A 30dp square spinner centered over the label, hidden until setLoading(true) is called.
        layoutParams = new FrameLayout.LayoutParams(
                DimenUtil.dpToPx(30f),
                DimenUtil.dpToPx(30f));
        layoutParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(layoutParams);
        progressBar.setVisibility(GONE);
        addView(progressBar);

        // Attributes: text size, text color, label, font, loading.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.ActionButton, 0, 0);
            try {
                // This local shadows the loading field; the field is only set through setLoading
                // below.
                boolean loading = a.getBoolean(R.styleable.ActionButton_loading, false);

                String label = a.getString(R.styleable.ActionButton_android_text);
                int textColor = a.getColor(R.styleable.ActionButton_android_textColor, 0);
                int textSize = a.getDimensionPixelSize(R.styleable.ActionButton_android_textSize, 0);
                int fontRes = a.getResourceId(R.styleable.ActionButton_font, 0);

                if (label != null) setText(label);

                if (loading) setLoading(true);
                // A value of 0 is read as unset, so a fully transparent color cannot be chosen
                // here; the same color also tints the spinner.
                if (textColor != 0) labelView.setTextColor(textColor);
                if (textColor != 0) setProgressColor(textColor);
                // getDimensionPixelSize already returns pixels, so the size is applied in px to
                // avoid scaling it a second time.
                if (textSize != 0) labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (fontRes != 0) labelView.setTypeface(ResourcesCompat.getFont(getContext(), fontRes));
            } finally {
                // Recycling in finally returns the TypedArray even if one of the lookups throws.
                a.recycle();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // While loading, the request is only recorded; for example setLoading(true),
        // setEnabled(true), setLoading(false) leaves the view enabled.
        if (loading) return;
        super.setEnabled(enabled);
    }

    /**
     * Loading forces the view disabled and swaps which child is visible; ending it restores the
     * last value passed to setEnabled.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            super.setEnabled(false);
        } else {
            super.setEnabled(enabled);
        }
        labelView.setVisibility(loading ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void setText(@StringRes int resid) {
        labelView.setText(resid);
    }

    public void setText(@Nullable CharSequence text) {
        labelView.setText(text);
    }

    public void setProgressColor(int color) {
        // Tints the spinner's indeterminate drawable, so the color shows while the spinner spins.
        DimenUtil.tintDrawable(progressBar.getIndeterminateDrawable(), color);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public CharSequence getText() {
        return labelView.getText();
    }

    public TextView getTextView() {
        return labelView;
    }
}
