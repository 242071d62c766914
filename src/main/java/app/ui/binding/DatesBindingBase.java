/*
 * Base for data binding classes of a calendar row. The three views are taken once in the
 * constructor, and item is the single variable, which stays null until assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import appointments.AppointmentItem;
import com.calralix.daran.core.widget.ProgressLayout;
import com.calralix.daran.core.widget.StaticDaysView;
import com.calralix.daran.core.widget.WhiteActionButton;

/**
 * Abstract binding for a calendar row: the days strip, its progress layout and an action button,
 * driven by an appointment item.
 */
public abstract class DatesBindingBase extends ViewDataBinding {

    public final WhiteActionButton actionButton;

    public final StaticDaysView daysView;

    public final ProgressLayout progressLayout;

    /**
     * Mutable, unlike the view fields, so the same binding can be given another appointment item.
     */
    public AppointmentItem item;

    public DatesBindingBase(Object component, View root, WhiteActionButton actionButton,
                            StaticDaysView daysView, ProgressLayout progressLayout) {
        // Passes zero observable fields, so nothing is registered for changes.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.daysView = daysView;
        this.progressLayout = progressLayout;
    }
}
