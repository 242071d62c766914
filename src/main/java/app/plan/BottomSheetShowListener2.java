package app.plan;

import android.content.DialogInterface;

/**
 * Makes a bottom sheet dialog open fully expanded.
 */
public final class BottomSheetShowListener2 implements DialogInterface.OnShowListener
{
    public final com.google.android.material.bottomsheet.a_2 dialog;
    
    public BottomSheetShowListener2(final com.google.android.material.bottomsheet.a_2 dialog)
    {
        this.dialog = dialog;
    }
    
    // opens the sheet fully expanded
    @Override
    public final void onShow(final DialogInterface dialogInterface)
    {
        // 3 is the bottom sheet's expanded state.
        this.dialog.f().D(3);
    }
}
