/*
 * Abstract base for a binding of a check box between title and subtitle text views, with a
 * PackageOption slot that subclasses fill through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import appointments.PackageOption;

public abstract class TextCheckBinding extends ViewDataBinding {

    public final TextView titleView;

    public final CheckBox checkBox;

    public final TextView subtitleView;

    public PackageOption viewModel;

    public TextCheckBinding(Object component,
                            View root,
                            TextView titleView,
                            CheckBox checkBox,
                            TextView subtitleView) {
        // Zero local field slots, so the binding observes no observables.
        super(component, root, 0);
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(PackageOption viewModel);
}
