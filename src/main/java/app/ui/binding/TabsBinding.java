/*
 * Holds a single TabLayout reference for a layout bound to a FundInfoViewModel through the
 * abstract setTabModel. Seven observable slots are reserved in the base class for the subclass to
 * register into.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding{

    public final com.google.android.material.tabs.TabLayout tabLayout;

    public TabsBinding(Object bindingComponent, View root, com.google.android.material.tabs.TabLayout tabLayout
    ) {
        super(bindingComponent, root, 7);
        this.tabLayout = tabLayout;
    }
    public abstract void setTabModel(app.plan.FundInfoViewModel TabModel);

    public static final int DEFAULT_VALUE = 0;
    public app.plan.FundInfoViewModel tabModel;
}
