/*
 * Holds a FrameLayout container and a title TextView from an inflated layout, with a FaqItem as
 * its bound value; passing 0 to the base constructor means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import faq.FaqItem;

public abstract class ContainerBinding extends ViewDataBinding {
    public static final int EMPTY_INDEX = 0;
    public final FrameLayout container;
    public final TextView titleView;
    public FaqItem mPresenter;

    public ContainerBinding(Object _bindingComponent, View _root, FrameLayout container, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleView = titleView;
    }
}
