/*
 * Abstract binding base that holds a layout's Toolbar and reserves no local observable fields. A
 * subclass must supply updateView, a hook that takes no arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.Toolbar;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final Toolbar toolBar;

    public ToolbarBaseBinding(Object bindingComponent, View root_
        , Toolbar toolBar
        ) {
        super(bindingComponent, root_, 0);
        this.toolBar = toolBar;
    }


    public abstract void updateView();
}
