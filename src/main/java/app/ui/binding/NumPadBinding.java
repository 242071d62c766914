/*
 * Abstract base for a binding that holds a number pad, an amount text view, a toolbar, a content
 * layout and a main action button. It has an OtpViewModel slot that is left to subclasses through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.NumPad;
import com.calralix.daran.core.widget.Toolbar;

import app.plan.OtpViewModel;

public abstract class NumPadBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final MainActionButton actionButton;

    public final LinearLayout contentLayout;

    public final NumPad numPad;

    public final TextView amountView;

    public final Toolbar toolbar;

    public OtpViewModel viewModel;

    public NumPadBinding(Object component,
                         View root,
                         MainActionButton actionButton,
                         LinearLayout contentLayout,
                         NumPad numPad,
                         TextView amountView,
                         Toolbar toolbar) {
        // Reserves four local field slots for observables the subclass registers.
        super(component, root, 4);
        // Each view is final and is assigned once from the subclass's mapped bindings.
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.numPad = numPad;
        this.amountView = amountView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(OtpViewModel viewModel);
}
