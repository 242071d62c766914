/*
 * Declares the views of a feedback details layout and a bindable FeedbackItem for subclasses to
 * fill. The constructor only stores the views it is given and registers no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.FeedbackItem;

public abstract class DetailsBinding extends ViewDataBinding {
    // fields
    @Bindable
    public FeedbackItem state;
    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView footerView;
    /**
     * May be null, so check it before use.
     */
    @Nullable
    public final TextView noteView;
    public static final int NO_INDEX = 0;

    public DetailsBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, View dividerView, LinearLayout contentLayout, TextView valueView, TextView footerView, TextView noteView) {
        // Zero local fields: this base observes no LiveData or observable slots of its own.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.valueView = valueView;
        this.footerView = footerView;
        this.noteView = noteView;
    }
}
