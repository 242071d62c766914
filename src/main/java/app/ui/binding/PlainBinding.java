/*
 * Base binding with no observed fields; subclasses must supply onDetach.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class PlainBinding extends ViewDataBinding {

    public PlainBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0
        );
    }

    public abstract void onDetach();
}
