/*
 * Abstract binding base that holds one MainActionButton and observes no fields; subclasses must
 * supply performAction.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.MainActionButton;

public abstract class ActionButtonBinding4 extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public final MainActionButton actionButton;

    static {
        DEFAULT_FLAG = 0;
    }

    public ActionButtonBinding4(Object _bindingComponent, View _root, MainActionButton actionButton) {
        super(_bindingComponent, _root, 0);
        // The subclass passes in the button after view lookup, and the final field keeps it for
        // the binding's lifetime.
        this.actionButton = actionButton;
    }

    public abstract void performAction();
}
