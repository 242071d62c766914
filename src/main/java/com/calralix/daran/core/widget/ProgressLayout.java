/*
 * Builds a centered column holding a delayed progress spinner, a message line and a retry button,
 * and shows or hides them according to an integer status. The constructor creates the children,
 * applies the shared default font, then reads XML attributes and sends the initial status through
 * setStatus. setStatus is the hub that the message and error setters end in. It schedules or
 * cancels the spinner through the shared handler, picks which text to show, hides the whole layout
 * on STATUS_NORMAL, and toggles the retry button, custom empty view and empty image. Text setters
 * store their value first and redraw only when the current status shows it.
 */
package com.calralix.daran.core.widget;

import com.calralix.daran.b2c.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;

public class ProgressLayout extends FrameLayout {

    /**
     * Static, so a change made through setInstanceFontRes reaches only layouts constructed
     * afterwards; 0 skips the font step in the constructor.
     */
    public static int defaultFontRes = R.font.font_primary_regular;

    public int emptyImageRes;
    public ImageView emptyImage;

    public CharSequence loadingText;
    public CharSequence emptyText;

    /**
     * Starts at 0, which is STATUS_LOADING, before any setStatus call; without XML attributes the
     * constructor never calls setStatus, so the children keep their built visibility.
     */
    public int status;
    public int loadingTextColor = 0xFF232A24;

    public int errorTextColor = 0xFF878787;
    public LinearLayout container;

    public View emptyView;

    public TextView retryButton;
    public TextView emptyTextView;


    public DaranProgress2 progress;


    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        container = new LinearLayout(context);

        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.CENTER;
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        this.addView(container);

        progress = new DaranProgress2(context);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(dp(80), dp(80));
        progressParams.topMargin = dp(16);
        progressParams.bottomMargin = dp(16);
        progressParams.gravity = Gravity.CENTER;
        progress.setLayoutParams(progressParams);
        progress.setVisibility(GONE);


        this.container.addView(progress);

        emptyTextView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(dp(8), dp(8), dp(8), dp(8));
        emptyTextView.setLayoutParams(textParams);
        emptyTextView.setCompoundDrawablePadding(dp(16));
        emptyTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Adds 8dp of extra spacing between lines, with a multiplier of 1.
        emptyTextView.setLineSpacing(dp(8), 1);
        emptyTextView.setText(getContext().getString(R.string.no_item));
        container.addView(emptyTextView);

        retryButton = new TextView(context);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40));
        retryButton.setLayoutParams(buttonParams);

        retryButton.setText(getContext().getString(R.string.retry));
        retryButton.setGravity(Gravity.CENTER);
        retryButton.setPadding(dp(24), 0, dp(24), dp(4));
        retryButton.setBackgroundResource(R.drawable.progress_layout_button_back);

        container.addView(retryButton);

        // Applied before attributes are read; setTypeface changes only the retry button and the
        // message text.
        if (defaultFontRes != 0)
            setTypeface(ResourcesCompat.getFont(getContext(), defaultFontRes));


        if (attrs != null) {
            // Recycled in the finally block, so the TypedArray is released even if a lookup
            // throws.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressLayout, 0, 0);

            try {
                // Without a status attribute the layout starts loading, which schedules the
                // spinner.
                int status = a.getInt(R.styleable.ProgressLayout_status, STATUS_LOADING);

                int progressColor = a.getColor(R.styleable.ProgressLayout_progressColor, 0);
                loadingText = a.getString(R.styleable.ProgressLayout_loadingText);
                emptyText = a.getString(R.styleable.ProgressLayout_emptyText);

                // A color of 0 is read as not set, so a fully transparent color in XML leaves the
                // field defaults in place.
                int loadingColor = a.getColor(R.styleable.ProgressLayout_loadingTextColor, 0);
                int errorColor = a.getColor(R.styleable.ProgressLayout_errorTextColor, 0);
                if (loadingColor != 0)
                    loadingTextColor = loadingColor;

                if (errorColor != 0)
                    errorTextColor = errorColor;

                // Colors are stored before setStatus so the first displayed text already uses
                // them.
                setStatus(status);
                if (progressColor != 0)
                    setProgressColor(progressColor);
            } finally {
                a.recycle();
            }
        }

    }


    /**
     * Builds a white rounded rectangle with a 1dp light grey border; the eight radii are x and y
     * pairs for the four corners, each 8dp.
     */
    private Drawable getButtonBack() {

        int corner_radius = dp(8);

        float[] r = new float[8];
        r[0] = corner_radius;
        r[1] = corner_radius;
        r[2] = corner_radius;
        r[3] = corner_radius;
        r[4] = corner_radius;
        r[5] = corner_radius;
        r[6] = corner_radius;
        r[7] = corner_radius;

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setDither(true);
        gradientDrawable.setColor(0xFFFFFFFF);
        gradientDrawable.setStroke(dp(1), 0xFFD4D4D4);
        gradientDrawable.setCornerRadii(r);

        return gradientDrawable;
    }

    public void setProgressColor(int color) {

    }

    /**
     * Loading posts the spinner's appearance 500 ms later, so a load that ends sooner never shows
     * it; any other status hides it at once.
     */
    private void setProgressVisibility(int status) {
        if (status == STATUS_LOADING) {

            handler.postDelayed(() -> progress.setVisibility(View.VISIBLE), 500);


        } else {
            // A spinner still waiting to show is dropped once loading has ended.
            handler.removeCallbacksAndMessages(null);
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * true maps to STATUS_LOADING and false to STATUS_NORMAL, which hides the whole layout.
     */
    public void setLoading(boolean loading) {
        setStatus(loading ? STATUS_LOADING : STATUS_NORMAL);
    }

    /**
     * Both overloads use STATUS_EMPTY, which reveals the empty view and image instead of the retry
     * button.
     */
    public void setMessage(@StringRes int messageResId) {
        this.showStatusWithText(STATUS_EMPTY, getContext().getString(messageResId));
    }

    public void setMessage(String message) {
        showStatusWithText(STATUS_EMPTY, message);
    }

    /**
     * Text is stored before the status changes: while loading, setEmptyText only saves it, and
     * setStatus then shows it. Example: showStatusWithText(STATUS_ERROR, msg) during loading
     * cancels the spinner, shows msg in errorTextColor and reveals the retry button.
     */
    public final void showStatusWithText(int status, CharSequence text) {
        setEmptyText(text);
        setStatus(status);
    }

    /**
     * Both overloads reach STATUS_ERROR, the only status that shows the retry button.
     */
    public void setError(@StringRes int messageResId) {
        this.showStatusWithText(STATUS_ERROR, getContext().getString(messageResId));
    }

    public void setError(String message) {
        showStatusWithText(STATUS_ERROR, message);
    }

    public void setEmptyText(int resId) {
        setEmptyText(getResources().getString(resId));
    }

    /**
     * Shown at once for every status except loading, including STATUS_NORMAL, where the layout
     * itself is hidden.
     */
    public void setEmptyText(CharSequence emptyText) {
        this.emptyText = emptyText;

        if (status != STATUS_LOADING) {
            showEmptyText();
        }
    }

    public void setLoadingText(CharSequence loadingText) {
        this.loadingText = loadingText;
        // A null loading text is stored but not displayed.
        if (status == STATUS_LOADING && loadingText != null) {
            showLoadingText();
        }
    }

    public void setLoadingText(int resId) {
        setLoadingText(getResources().getString(resId));
    }

    /**
     * Uses errorTextColor for the empty, error and normal statuses alike.
     */
    public final void showEmptyText() {
        emptyTextView.setVisibility(VISIBLE);
        emptyTextView.setText(emptyText);
        emptyTextView.setTextColor(errorTextColor);
    }

    /**
     * Each call restarts a fade from transparent to opaque.
     */
    public final void showLoadingText() {
        emptyTextView.setVisibility(VISIBLE);
        emptyTextView.setAlpha(0);
        emptyTextView.animate().alpha(1f).start();
        emptyTextView.setText(loadingText);
        emptyTextView.setTextColor(loadingTextColor);
    }


    /**
     * Takes a color resource id, not a color; it re-runs showLoadingText whatever the current
     * status, which also replaces the visible text with loadingText.
     */
    public void setLoadingTextColor(int resId) {
        this.loadingTextColor = ContextCompat.getColor(getContext(), resId);
        showLoadingText();
    }

    /**
     * Sets a resolved color resource on both views without updating errorTextColor, so the next
     * showEmptyText or showLoadingText call replaces it on the message.
     */
    public void setEmptyTextColor(int resId) {
        int color = ContextCompat.getColor(getContext(), resId);

        emptyTextView.setTextColor(color);
        retryButton.setTextColor(color);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view. Java runs
     * field initializers before the constructor body, so it exists when the constructor calls
     * setStatus.
     */
    public Handler handler = new Handler();


    /**
     * Statuses are plain ints; a value outside these four behaves like an error without the retry
     * button, showing the message with no empty view or image.
     */
    public final static int STATUS_NORMAL = 1;
    public final static int STATUS_LOADING = 0;
    public final static int STATUS_ERROR = -1;
    public final static int STATUS_EMPTY = 2;

    public TextView getEmptyTextView() {
        return emptyTextView;
    }

    public TextView getRetryButton() {
        return retryButton;
    }

    public void setOnRetryButtonListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public int getStatus() {
        return status;
    }


    /**
     * The spinner is scheduled or cancelled first, then the message is chosen, then the layout's
     * own visibility is set. For STATUS_LOADING with a null loadingText the message is hidden and
     * only the delayed spinner remains.
     */
    public void setStatus(int status) {
        this.status = status;

        setProgressVisibility(status);

        if (status == STATUS_LOADING && loadingText != null) {
            showLoadingText();
        }

        else if (status != STATUS_LOADING) {
            showEmptyText();
        }


        else {
            emptyTextView.setVisibility(GONE);
        }



        this.setVisibility(status == STATUS_NORMAL ? GONE : VISIBLE);

        // With the layout gone, the retry button, empty view and image keep whatever visibility
        // they had.
        if (status == STATUS_NORMAL)
            return;

        retryButton.setVisibility(status == STATUS_ERROR ? VISIBLE : GONE);

        if (emptyView != null) {
            emptyView.setVisibility(status == STATUS_EMPTY ? VISIBLE : GONE);
        }

        if (emptyImage != null) {
            emptyImage.setVisibility(status == STATUS_EMPTY ? VISIBLE : GONE);
            // Resource 0 clears the image when leaving the empty status; entering it again reloads
            // emptyImageRes.
            emptyImage.setImageResource(status == STATUS_EMPTY ? emptyImageRes : 0);
        }
    }

    public void setTypeface(Typeface typefaceMedium) {
        retryButton.setTypeface(typefaceMedium);
        emptyTextView.setTypeface(typefaceMedium);
    }


    /**
     * Rounds density-scaled dp to pixels, e.g. at density 2.75, dp(80) gives 220.
     */
    public final int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The image view is created once and inserted at index 0, above the spinner. Later calls only
     * change the resource id, which appears on the next setStatus(STATUS_EMPTY).
     */
    public void setEmptyImage(int resId) {


        int height = dp(200);
        int width = dp(200);


        if (emptyImage == null) {
            emptyImage = new ImageView(getContext());
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
            imageParams.setMargins(dp(16), dp(16), dp(16), dp(16));
            emptyImage.setLayoutParams(imageParams);
            container.addView(emptyImage, 0);
        }

        emptyImageRes = resId;

    }

    public static void setInstanceFontRes(int resId) {
        defaultFontRes = resId;
    }

    /**
     * Replaces any previous view and puts the new one at the top of the column; passing null only
     * removes it. Its visibility is set by the next setStatus call, not here.
     */
    public void setEmptyView(View value) {
        if (emptyView != null)
            container.removeView(emptyView);

        emptyView = value;
        if (value != null)
            container.addView(emptyView, 0);
    }
}
