/*
 * Abstract binding base for a layout with a single title TextView. mTitleText holds the string
 * that a subclass's setTitle stores, and no local observable fields are reserved because the title
 * is a plain String.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

    public final TextView titleView;
    public String mTitleText;

    public TitleBaseBinding(Object bindingComponent, View root_
        , TextView titleView
        ) {
        super(bindingComponent, root_, 0);
        this.titleView = titleView;
    }

    public abstract void setTitle(String titleText);
}
