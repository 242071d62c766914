/*
 * Minimal abstract ViewDataBinding base that observes no fields and adds no views or variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding2 extends ViewDataBinding {
    public PlainBinding2(Object _bindingComponent, View root) {
        super(_bindingComponent, root, 0);
    }
}
