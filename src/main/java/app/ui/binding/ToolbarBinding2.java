/*
 * Abstract base for bindings that show an AppointmentsViewModel on a toolbar. It holds the toolbar
 * and the current view model, and reserves one LiveData registration slot by passing 1 to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import appointments.AppointmentsViewModel;
import com.calralix.daran.core.widget.Toolbar;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    /**
     * Assigned by the subclass setViewModel and read on each bind pass; it may be null.
     */
    public AppointmentsViewModel viewModel;
    public final Toolbar toolbar;

    static {
        DEFAULT_FLAG = 0;
    }

    public ToolbarBinding2(Object _bindingComponent, View _root, Toolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AppointmentsViewModel viewModel);
}
