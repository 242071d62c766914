package app.plan;

import com.google.android.material.tabs.TabLayout;

/**
 * Only selection is handled; the other two callbacks do nothing.
 */
public final class TabSelectedListener implements TabLayout.d_2 {
    public TabSelectedListener(FundInfoFragment panel) {
        this.owner = panel;
    }


    @Override
    public final void f(TabLayout.Tab tab) {
        owner.viewModel.userInfo.k(tab.d);
    }


    @Override
    public final void d() {

    }


    @Override
    public final void e() {

    }


    public final FundInfoFragment owner;
}
