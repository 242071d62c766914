/*
 * Base for data binding classes of a check box row. The four view references are fixed once in the
 * constructor, while toggleState and itemListener are the layout's variables and can be assigned
 * later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.common2.ItemListener;
import appointments.ToggleState;

/**
 * Abstract binding for a row with a check box, a title and a subtitle, driven by a toggle state.
 */
public abstract class CheckBoxBaseBinding extends ViewDataBinding {

    public final View rowView;

    public final CheckBox checkBox;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Not final, unlike the views; it stays null until something assigns it.
     */
    public ToggleState toggleState;

    public ItemListener itemListener;

    public CheckBoxBaseBinding(Object component, View root, View rowView, CheckBox checkBox,
                               TextView titleView, TextView subtitleView) {
        // Passes zero observable fields, so nothing is registered for changes.
        super(component, root, 0);
        this.rowView = rowView;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
