/*
 * Shows a vertical stack of a fading progress spinner, a message with an optional top image, and a
 * retry button, driven by an integer status. init builds the children, applies the shared font,
 * reads XML attributes, and ends by calling setStatus. setStatus is the method that applies status
 * changes. It toggles the whole view and the retry button, schedules or cancels the delayed
 * spinner through the shared handler, then calls updateContent. updateContent picks the text and
 * image for the status and hands visibility to setTextViewVisibility. The loading, empty and error
 * setters store their value and redraw only when the current status uses it.
 */
package com.calralix.daran.core.widget;

import com.calralix.daran.b2c.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common2.ShapeBuilder;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;

public class ProgressView extends LinearLayout {

    public final static int STATUS_NORMAL = 1;
    public final static int STATUS_LOADING = 0;
    public final static int STATUS_ERROR = -1;
    public final static int STATUS_EMPTY = 2;

    public static int defaultFontRes = 0;

    public int emptyImageRes;

    public int errorImageRes;

    public CharSequence loadingText;
    public CharSequence emptyText;
    public CharSequence errorText;
    public CharSequence retryText;

    /**
     * Starts at STATUS_NORMAL, matching the GONE visibility set in init, so the setStatus call at
     * the end of init does real work for any other initial status.
     */
    public int status = STATUS_NORMAL;
    /**
     * True from the start of the spinner's fade-in until its end callback, so a repeated loading
     * request does not schedule it again.
     */
    public boolean animating;


    public TextView retryButton;

    public TextView messageView;

    public DaranProgress2 progress;
    public Handler handler;

    /**
     * Delay before the spinner and the loading message appear; 0 or less shows them at once.
     */
    public long delayMillis;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ProgressView(Context context) {
        super(context);
        init(null);
    }

    public final void init(AttributeSet attrs) {
        // Created first because setStatus, run at the end of init, posts to it; it binds to the
        // looper of the constructing thread.
        handler = new Handler();

        final Context context = getContext();
        final int defaultPx = dp(80);
        loadingText = null;
        // Empty and error text default to string resources; loading text defaults to null, which
        // keeps the loading message hidden.
        emptyText = context.getString(R.string.no_item);
        errorText = context.getString(R.string.error);
        retryText = context.getString(R.string.retry);

        delayMillis = 500;

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);

        progress = new DaranProgress2(getContext());
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(defaultPx, defaultPx);
        progressParams.topMargin = dp(16);
        progressParams.bottomMargin = dp(16);
        progress.setLayoutParams(progressParams);
        progress.setVisibility(View.GONE);


        this.addView(progress);

        final Context textContext = getContext();
        messageView = new TextView(textContext);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(dp(16), dp(16), dp(16), dp(16));
        messageView.setLayoutParams(textParams);
        messageView.setCompoundDrawablePadding(dp(16));
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setLineSpacing(dp(8f), 1f);

        messageView.setTypeface(ResourcesCompat.getFont(textContext, R.font.font_primary_regular));
        messageView.setTextColor(ContextCompat.getColor(textContext, R.color.textSecondary));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        messageView.setVisibility(View.GONE);

        addView(messageView);

        final Context buttonContext = getContext();
        retryButton = new TextView(buttonContext);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        retryButton.setLayoutParams(buttonParams);
        retryButton.setPadding(dp(24), dp(4), dp(24), dp(8));
        retryButton.setTypeface(ResourcesCompat.getFont(buttonContext, R.font.font_primary_regular));
        retryButton.setTextColor(ContextCompat.getColor(buttonContext, R.color.textSecondary));
        retryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        ShapeBuilder shape = new ShapeBuilder();
        shape.fillColor = 0x01000000;
        shape.setCornerRadius(4);
        shape.setStrokeWidth(1);
        shape.strokeColor = 0xFFE4E4E4;
        shape.applyTo(retryButton);

        retryButton.setVisibility(View.GONE);
        retryButton.setText(retryText);
        addView(retryButton);

        // The shared font is applied before attributes are read, so a font attribute overrides it.
        if (defaultFontRes != 0)
            setTypeface(ResourcesCompat.getFont(context, defaultFontRes));


        int initialStatus = STATUS_LOADING;
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0);

            try {
                initialStatus = a.getInt(R.styleable.ProgressView_status, STATUS_LOADING);

                String loadingText = a.getString(R.styleable.ProgressView_loadingText);
                String emptyText = a.getString(R.styleable.ProgressView_emptyText);
                String errorText = a.getString(R.styleable.ProgressView_errorText);
                String retryText = a.getString(R.styleable.ProgressView_retryText);

                // Read as pixels; only a positive size replaces the spinner's layout params, and
                // the replacement carries no margins.
                int progressSize = a.getDimensionPixelSize(R.styleable.ProgressView_progressSize, 0);
                int progressColor = a.getColor(R.styleable.ProgressView_progressColor, 0);
                int textColor = a.getColor(R.styleable.ProgressView_android_textColor, 0);
                // Read as pixels, matching setTextSize, which uses pixel units.
                int textSize = a.getDimensionPixelSize(R.styleable.ProgressView_android_textSize, 0);
                int textFont = a.getResourceId(R.styleable.ProgressView_font, 0);
                int emptyImageRes = a.getResourceId(R.styleable.ProgressView_emptyImage, 0);
                int errorImageRes = a.getResourceId(R.styleable.ProgressView_errorImage, 0);

                int delayMillis = a.getInt(R.styleable.ProgressView_delay, 500);


                // A missing string attribute comes back null and keeps the default set above;
                // image ids and colors use 0 the same way.
                if (loadingText != null)
                    this.loadingText = loadingText;

                if (emptyText != null)
                    this.emptyText = emptyText;

                if (errorText != null)
                    this.errorText = errorText;

                if (retryText != null)
                    this.retryText = retryText;


                if (emptyImageRes != 0)
                    this.emptyImageRes = emptyImageRes;

                if (errorImageRes != 0)
                    this.errorImageRes = errorImageRes;


                this.delayMillis = delayMillis;

                if (progressSize > 0) {
                    LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(progressSize, progressSize);
                    progress.setLayoutParams(progressLayoutParams);
                }

                if (progressColor != 0)
                    setProgressColor(progressColor);


                if (textColor != 0)
                    setTextColor(textColor);

                if (textSize > 0)
                    setTextSize(textSize);

                if (textFont != 0)
                    setTypeface(ResourcesCompat.getFont(context, textFont));

            } finally {
                a.recycle();
            }
        }

        // Without a status attribute this starts loading; STATUS_NORMAL returns early and leaves
        // the view hidden.
        setStatus(initialStatus);

    }

    public void setStatus(int status) {
        // Repeating the current status does nothing, so repeated calls cannot stack duplicate
        // delayed posts.
        if (status == this.status)
            return;

        this.status = status;

        setVisibility(status == STATUS_NORMAL ? GONE : VISIBLE);


        retryButton.setVisibility(status == STATUS_ERROR ? VISIBLE : GONE);

        boolean shouldShowProgress = status == STATUS_LOADING;

        if (shouldShowProgress) {
            // Scheduling is skipped if the spinner is already visible or fading in.
            boolean isShowing = progress.getVisibility() == View.VISIBLE || animating;
            if (!isShowing) {

                if (delayMillis > 0)
                    handler.postDelayed(this::showProgress, delayMillis);
                else
                    showProgress();
            }

        } else {
            // A spinner or loading text still waiting to show is dropped once loading has ended.
            handler.removeCallbacksAndMessages(null);
            progress.setVisibility(GONE);
        }

        // Runs on every real status change, after the spinner step, so the message and image match
        // the new status.
        updateContent();
    }

    /**
     * Fades the spinner from transparent to opaque; the listener clears animating when the fade
     * ends.
     */
    public final void showProgress() {
        animating = true;
        progress.setAlpha(0);
        progress.setVisibility(View.VISIBLE);


        progress.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;

            }
        }).start();
    }

    /**
     * STATUS_NORMAL and unknown values leave both text and image empty; the ERROR case is last, so
     * it needs no break.
     */
    public final void updateContent() {

        CharSequence text = null;
        int resId = 0;

        switch (status) {
            case STATUS_LOADING:
                text = loadingText;
                break;

            case STATUS_EMPTY:
                text = emptyText;
                resId = emptyImageRes;
                break;

            case STATUS_ERROR:
                text = errorText;
                resId = errorImageRes;

        }

        // A null text leaves the previous text in place; the visibility step then hides it unless
        // an image is set. Example: STATUS_EMPTY with emptyImageRes set and emptyText null shows
        // the image above the old text.
        if (text != null) {
            messageView.setText(text);
        }
        // resId becomes the top compound drawable; 0 removes it.
        messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);

        boolean shouldShow = text != null || resId != 0;

        setTextViewVisibility(shouldShow);
    }

    private void setTextViewVisibility(boolean shouldShow) {
        // While loading with a message, the fade-in is delayed like the spinner and skipped when
        // the message already shows; every other case sets visibility directly from shouldShow.
        if (status == STATUS_LOADING && loadingText != null) {
            boolean isShowing = messageView.getVisibility() == View.VISIBLE;

            if (isShowing)
                return;

            if (delayMillis > 0) {
                handler.postDelayed(this::showMessage, delayMillis);
            } else {
                showMessage();
            }

        } else {

            messageView.setVisibility(shouldShow ? VISIBLE : GONE);
        }
    }

    /**
     * Setting EmptyAnimatorListener replaces any listener the view's property animator held
     * before.
     */
    public final void showMessage() {
        messageView.setAlpha(0);
        messageView.setVisibility(View.VISIBLE);
        messageView.animate().alpha(1).setListener(new EmptyAnimatorListener()).start();
    }

    /**
     * Stored always, but redrawn only while loading; otherwise it shows on the next
     * setStatus(STATUS_LOADING). The empty and error setters below follow the same rule for their
     * own status.
     */
    public void setLoadingText(CharSequence loadingText) {
        this.loadingText = loadingText;
        if (status == STATUS_LOADING)
            updateContent();

    }

    public void setEmptyText(CharSequence emptyText) {
        this.emptyText = emptyText;
        if (status == STATUS_EMPTY)
            updateContent();
    }

    public void setErrorText(CharSequence errorText) {
        this.errorText = errorText;
        if (status == STATUS_ERROR)
            updateContent();
    }

    /**
     * Applied at once, since the button's text does not depend on status.
     */
    public void setRetryText(CharSequence retryText) {
        this.retryText = retryText;
        retryButton.setText(retryText);
    }

    public void setEmptyImageResource(int emptyImageRes) {
        this.emptyImageRes = emptyImageRes;
        if (status == STATUS_EMPTY)
            updateContent();
    }


    public void setErrorImageResource(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        if (status == STATUS_ERROR)
            updateContent();
    }


    public final int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Units are pixels, not sp.
     */
    public void setTextSize(float textSize) {
        retryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTextColor(int textColor) {
        retryButton.setTextColor(textColor);
        messageView.setTextColor(textColor);
    }

    public void setProgressColor(int color) {


    }

    public void setOnRetryButtonListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void setTypeface(Typeface typefaceMedium) {
        retryButton.setTypeface(typefaceMedium);
        messageView.setTypeface(typefaceMedium);
    }

    /**
     * Static; affects only views whose init runs afterwards.
     */
    public static void setInstanceFontRes(int resId) {
        defaultFontRes = resId;
    }

}
