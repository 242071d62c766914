/*
 * Declares the binding contract for a layout holding a Toolbar, with a bindable
 * AppointmentListViewModel that subclasses set through setViewModel; one observed-field slot is
 * reserved for their use.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import appointments.AppointmentListViewModel;
import com.calralix.daran.core.widget.Toolbar;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ToolbarHostBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public AppointmentListViewModel viewModel;

    public ToolbarHostBinding(Object bindingComponent, View view,
                              Toolbar toolbar
    ) {
        super(bindingComponent, view, 1);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AppointmentListViewModel viewModel);
}
