/*
 * Holds the views of a header layout (four text views, an icon and a progress view) plus the
 * ContactViewModel being shown. A concrete subclass implements setItem and performs the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.screens.ContactViewModel;
import com.calralix.daran.core.widget.ProgressView;

public abstract class ProgressHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView detailView;
    public ContactViewModel item;
    public final TextView labelView;
    public final ProgressView progressView;
    public final TextView valueView;
    public final ImageView iconImageView;
    public final TextView captionView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressHeaderBinding(
            Object obj,
            View view,
            TextView labelView,
            TextView valueView,
            TextView detailView,
            ImageView iconImageView,
            TextView captionView,
            ProgressView progressView) {
        // Reserves three observable slots, so a subclass can watch up to three values for changes.
        super(obj, view, 3);
        this.labelView = labelView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.iconImageView = iconImageView;
        this.captionView = captionView;
        this.progressView = progressView;
    }

    public abstract void setItem(ContactViewModel item);
}
