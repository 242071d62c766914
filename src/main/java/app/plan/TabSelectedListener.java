/*
 * Writes the selected tab's zero-based position into the owner's rankIndex LiveData. Reselecting
 * or unselecting a tab does nothing.
 */
package app.plan;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public TabSelectedListener(FundInfoFragment panel) {
        this.owner = panel;
    }


    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // setValue must run on the main thread, which is where tab selection callbacks arrive.
        owner.viewModel.rankIndex.setValue(tab.getPosition());
    }


    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }


    public final FundInfoFragment owner;
}
