/*
 * Filters the asset chart by the period tab the user picks, and republishes the filtered list
 * through the ViewModel's assetValuesLiveData. It reads the full list from assetValues and never
 * modifies it.
 */
package app.plan;

import com.calralix.daran.core.model.AssetValue;
import com.google.android.material.tabs.TabLayout;

import app.common2.PersianDate;

import java.util.List;

public final class AssetTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final AssetFragment fragment;

    public AssetTabSelectedListener(AssetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        FundAssetViewModel viewModel = fragment.viewModel;

        // The index is stored before the empty check, so the choice persists even when there is no
        // data to filter yet.
        viewModel.selectedIndex = fragment.binding.tabs.getSelectedTabPosition();

        List<AssetValue> values = viewModel.assetValues;
        if (values == null || values.isEmpty()) return;

        PersianDate t = new PersianDate();
        // Tab 0 shows all values, tab 1 the last 12 months, tab 2 the last 6 months, tab 3 the
        // last month and tab 4 the last 7 days. Any other index publishes nothing.
        switch (viewModel.selectedIndex) {
            case 0:
                viewModel.assetValuesLiveData.setValue(viewModel.assetValues);
                break;
            case 1:
                t = t.addMonths(-12);
                viewModel.assetValuesLiveData.setValue(viewModel.filterValuesFrom(t));
                break;
            case 2:
                t = t.addMonths(-6);
                viewModel.assetValuesLiveData.setValue(viewModel.filterValuesFrom(t));
                break;
            case 3:
                t = t.addMonths(-1);
                viewModel.assetValuesLiveData.setValue(viewModel.filterValuesFrom(t));
                break;
            case 4:
                // 86,400,000 ms is one day, so the offset is 604,800,000 ms, which is still within
                // int range.
                t = new PersianDate(t.timeMillis - 86400000 * 7);
                viewModel.assetValuesLiveData.setValue(viewModel.filterValuesFrom(t));
                break;
        }
    }
}
