/*
 * Base for a binding with no observed values. It passes zero local field slots to ViewDataBinding
 * and leaves setNoArgs to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding {

    public SimpleBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setNoArgs();
}
