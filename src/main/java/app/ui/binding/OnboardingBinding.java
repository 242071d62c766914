/*
 * Holds typed references to a layout's main and secondary buttons, page indicator and ViewPager2
 * pager. Any wiring of values into these views is left to a subclass through applyModel. The base
 * class is given zero observable slots, so none of these views update on their own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingBinding extends ViewDataBinding{

    public final com.calralix.daran.core.widget.MainActionButton actionButton;
    public final com.calralix.daran.core.widget.WhiteActionButton secondaryButton;
    public final com.calralix.daran.core.widget.PageIndicatorView indicator;
    public final androidx.viewpager2.widget.ViewPager2 pager;

    public OnboardingBinding(Object bindingComponent, View root, com.calralix.daran.core.widget.MainActionButton actionButton
        , com.calralix.daran.core.widget.WhiteActionButton secondaryButton
        , com.calralix.daran.core.widget.PageIndicatorView indicator
        , androidx.viewpager2.widget.ViewPager2 pager
    ) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.indicator = indicator;
        this.pager = pager;
    }
    public abstract void applyModel();

    public static final int DEFAULT_VALUE = 0;
}
