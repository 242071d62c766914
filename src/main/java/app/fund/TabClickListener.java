/*
 * Handles clicks on the right tab of DepositFragment: switches input to mode 1, selects the right
 * tab and collapses the panel.
 */
package app.fund;

import android.view.View;
import android.widget.LinearLayout;

public final class TabClickListener implements View.OnClickListener {
    public final LinearLayout leftTab;
    public final LinearLayout rightTab;
    public final DepositFragment fragment;

    public TabClickListener(DepositFragment fragment, LinearLayout leftTab, LinearLayout rightTab) {
        this.fragment = fragment;
        this.leftTab = leftTab;
        this.rightTab = rightTab;
    }

    @Override
    public void onClick(View view) {
        int mode = 1;
        fragment.viewModel.calcMode = mode;
        // The pad is loaded with the stored unit count, so it shows units rather than any amount
        // typed in mode 0.
        fragment.binding.numPad.setInputNumber(fragment.viewModel.selectedUnits);
        leftTab.setSelected(false);
        rightTab.setSelected(true);
        fragment.collapsePanel();
    }
}
