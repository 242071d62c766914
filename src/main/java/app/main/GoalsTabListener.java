/*
 * Number pad callback that selects MainActivity's goals navigation item when action 1 arrives
 * while enabled is set.
 */
package app.main;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;

import app.dialog.ActionDialog;

public final class GoalsTabListener implements ActionDialog.NumberPadCallback {
    public final boolean enabled;

    public final MainActivity activity;

    public GoalsTabListener(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.enabled = false;
    }

    @Override // app.dialog.ActionDialog.NumberPadCallback
    public final void onAction(int i10) {
        MainActivity mainActivity = this.activity;
        boolean z10 = this.enabled;
        // Both conditions must hold. enabled is final, and the only constructor sets it to false.
        if (i10 == 1 && z10) {
            mainActivity.selectNavItem(R.id.action_goals);
        }
    }
}
