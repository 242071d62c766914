/*
 * Opens a BottomSheetDialog fully expanded as soon as it is shown, rather than at its collapsed
 * peek height.
 */
package app.plan;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExpandOnShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog sheet;

    public ExpandOnShowListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onShow(DialogInterface unused) {
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
