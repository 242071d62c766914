/*
 * Abstract base pairing a TabLayout with a ViewPager2. It reserves no observer slots and leaves
 * updateContent for subclasses to define.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBinding(Object _bindingComponent,
            View _root,
            TabLayout tabLayout,
            ViewPager2 viewPager
        ) {
            super(_bindingComponent, _root, NONE);
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
    }

    /**
     * Declared with no arguments, so subclasses decide what content to refresh and where it comes
     * from.
     */
    public abstract void updateContent();

        public static final int NONE;

    static {
        NONE = 0;
    }

}
