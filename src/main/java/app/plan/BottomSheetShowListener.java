/*
 * Expands a bottom sheet dialog as soon as it is shown, acting on the dialog stored at
 * construction rather than the one passed to onShow.
 */
package app.plan;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
	
	/**
	 * The sheet to expand; FundRankingInfoDialog passes the same dialog this listener is attached
	 * to.
	 */
	public final BottomSheetDialog sheet;
	
	@Override
	public void onShow(DialogInterface dialog) {
		BottomSheetDialog bottomSheet = this.sheet;
		int i = FundRankingInfoDialog.DEFAULT_TAB;
		// 3 is the expanded state of the bottom sheet
		bottomSheet.getBehavior().setState(3);
	}
	
	public BottomSheetShowListener(final BottomSheetDialog sheet) {
		this.sheet = sheet;
	}
}
