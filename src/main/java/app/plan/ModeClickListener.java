/*
 * Click listener that runs one of two fragment actions, chosen by the mode fixed at construction.
 */
package app.plan;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public ModeClickListener(AssetAllocationFragment panel, int clickId) {
        this.owner = panel;
        this.mode = clickId;
    }



    @Override
    public final void onClick(View view) {
        int defaultValue = AssetAllocationFragment.DEFAULT_VALUE;
        switch (mode) {
            case 1:
                owner.showAssetTypeDetail(1);
                break;

            // Only mode 1 opens the asset type detail. Mode 0 and every other value show the
            // invoice.
            case 0:
            default:
                owner.showInvoice();
        }
    }



    public final int mode;
    public final AssetAllocationFragment owner;
}
