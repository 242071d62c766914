/*
 * Abstract base for a layout binding that holds an action button and a title view, plus a public
 * AppointmentItem slot that subclasses read when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.ActionButton;

import app.screens.AppointmentItem;

public abstract class ActionButtonBinding2 extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final ActionButton actionButton;

    public AppointmentItem viewModel;

    public final TextView titleView;

    public ActionButtonBinding2(Object component, View view,
                               ActionButton actionButton,
                               TextView titleView) {
        // The third argument is the count of observed local fields, so zero means this binding
        // tracks no observables.
        super(component, view, NO_FLAG);
        this.actionButton = actionButton;
        this.titleView = titleView;
    }
}
