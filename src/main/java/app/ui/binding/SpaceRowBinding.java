/*
 * Base view holder for a row with label, value and sub-value text views and a Space between them.
 * It reserves no observable slots and leaves binding to subclasses such as RowBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpaceRowBinding extends ViewDataBinding {
    public final TextView labelView;
    public final Space spacer;
    public final TextView subValueView;
    public final TextView valueView;

    public SpaceRowBinding(Object bindingComponent, View root,
                           TextView labelView, Space spacer, TextView subValueView, TextView valueView) {
        super(bindingComponent, root, 0);
        this.labelView = labelView;
        this.spacer = spacer;
        this.subValueView = subValueView;
        this.valueView = valueView;
    }
}
