/*
 * Holds the page indicator and ViewPager2 of a pager layout for the subclasses that map them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calralix.daran.core.widget.PageIndicatorView;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
    // views
    @NonNull
    public final PageIndicatorView indicatorView;
    @NonNull
    public final ViewPager2 pager;
    public PagerIndicatorBinding(Object _bindingComponent, View _root, PageIndicatorView indicatorView, ViewPager2 pager) {
        // Zero local fields, so no observable is tracked at this level.
        super(_bindingComponent, _root, 0);
        this.indicatorView = indicatorView;
        this.pager = pager;
    }

}
