/*
 * Base binding for a layout with no bound views or observed fields; setHandler takes no argument.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public static final int EMPTY_INDEX = 0;

    public ToolbarBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setHandler();
}
