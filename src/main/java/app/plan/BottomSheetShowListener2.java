/*
 * Holds one BottomSheetDialog and, each time it is shown, sets that dialog's behavior state, using
 * the stored dialog rather than the dialogInterface argument.
 */
package app.plan;

import android.content.DialogInterface;

public final class BottomSheetShowListener2 implements DialogInterface.OnShowListener
{
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    
    public BottomSheetShowListener2(final com.google.android.material.bottomsheet.BottomSheetDialog dialog)
    {
        this.dialog = dialog;
    }
    
    // opens the sheet fully expanded
    @Override
    public final void onShow(final DialogInterface dialogInterface)
    {
        this.dialog.getBehavior().setState(3);
    }
}
