/*
 * A Runnable for posted jobs of the packages, appointments, risk and deposit screens. kind selects
 * the job and the cast of target, and any unlisted kind goes to the default branch, which expects
 * a RepeatTask. A mismatched target fails with ClassCastException when the job runs.
 */
package androidx.compose.ui.platform;

import android.view.View;

import app.fund.DepositFragment;
import app.plan.AssetPredictionFragment;
import app.screens.AppointmentsListFragment;
import app.ui.RepeatTask;
import appointments.AppointmentViewHolder;
import appointments.PackagesFragment;

/**
 * Posted jobs of several screens; kind chooses the job and how target is cast.
 */
public final class ViewTask implements Runnable {

    public final Object target;
    public final int kind;

    public ViewTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((PackagesFragment) target).viewModel.loadPackages();
                break;
            case 3:
                ((AppointmentViewHolder) target).updateSelection();
                break;
            case 5:
                ((AssetPredictionFragment) target).viewModel.loadRiskProfile();
                break;
            case 6: {
                // The panel is hidden once its collapse is under way, and may be collapsed again.
                DepositFragment fragment = (DepositFragment) target;
                // GONE also frees the panel's layout space.
                fragment.binding.rootLayout.setVisibility(View.GONE);
                // Clearing the flag after hiding ends the guard that the collapse set.
                fragment.animating = false;
                break;
            }
            case 8:
                ((AppointmentsListFragment) target).viewModel.loadAppointments();
                break;
            default:
                // Repeated backspace while the key is held.
                ((RepeatTask) target).numPad.handleKey(-1);
                break;
        }
    }
}
