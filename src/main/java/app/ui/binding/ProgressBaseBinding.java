/*
 * Base view holder for a layout with one ProgressView bound from a ListItem; the subclass fills
 * the view, and no observable slots are reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.plan.ListItem;
import com.calralix.daran.core.widget.ProgressView;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    public ListItem item;
    public final ProgressView progressView;

    public ProgressBaseBinding(Object obj, View view,
                               ProgressView progressView) {
        super(obj, view, 0);
        this.progressView = progressView;
    }
}
