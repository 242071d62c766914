/*
 * Abstract base for a status screen binding that holds two main action buttons, a progress view
 * and a message view, and leaves setViewModel for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;

import app.plan.SejamStatusViewModel;

public abstract class MainActionBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    /**
     * The views are final and are supplied once by the subclass constructor from the mapped
     * layout.
     */
    public final MainActionButton primaryButton;

    public final ProgressView progressView;

    public final MainActionButton secondaryButton;

    public final TextView messageView;

    public SejamStatusViewModel viewModel;

    public MainActionBinding(Object component,
                             View view,
                             MainActionButton primaryButton,
                             ProgressView progressView,
                             MainActionButton secondaryButton,
                             TextView messageView) {
        // Reserves eight local field slots for observables the subclass registers.
        super(component, view, 8);
        this.primaryButton = primaryButton;
        this.progressView = progressView;
        this.secondaryButton = secondaryButton;
        this.messageView = messageView;
    }

    public abstract void setViewModel(SejamStatusViewModel viewModel);
}
