/*
 * Abstract base for bindings that show a FundsViewModel on a toolbar. It holds the toolbar and the
 * current view model, and passes 1 to ViewDataBinding so that subclasses have one LiveData
 * registration slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.plan.FundsViewModel;
import com.calralix.daran.core.widget.Toolbar;

public abstract class TitledToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    /**
     * Assigned by the subclass setViewModel and read on each bind pass; it may be null.
     */
    public FundsViewModel viewModel;
    public final Toolbar toolbar;

    static {
        DEFAULT_FLAG = 0;
    }

    public TitledToolbarBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(FundsViewModel viewModel);
}
