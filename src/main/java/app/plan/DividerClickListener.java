package app.plan;

import android.view.View;

/**
 * Opens the sheet that explains the asset allocation.
 */
public final class DividerClickListener implements View.OnClickListener {

    public final AssetAllocationFragment fragment;

    public DividerClickListener(AssetAllocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new AssetAllocInfoFragment().show(fragment.getChildFragmentManager(), "AssetAllocInfoFragment");
    }
}
