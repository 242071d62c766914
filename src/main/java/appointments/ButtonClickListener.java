/*
 * Handles a click in one of two ways chosen by the integer type. Type 0 reloads appointment times
 * for the tapped row of a reservation screen. Any other type switches a deposit screen's number
 * pad into its first calculation mode. The fragment, first and second references are cast
 * according to type, so the caller must pass objects that match the chosen branch, or onClick
 * throws ClassCastException.
 */
package appointments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.ui.binding.ScheduleBinding;
import app.fund.DepositFragment;
import app.fund.FundTradeViewModel;

public final class ButtonClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Fragment fragment;
    public final int type;

    public ButtonClickListener(Fragment fragment, Object first, Object second, int type) {
        this.type = type;
        this.fragment = fragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        // Any type other than 0 falls through to the deposit branch; unknown values are not
        // checked.
        switch (type) {
            case 0: {
                ReservationFragment fragment = (ReservationFragment) this.fragment;
                ScheduleBinding scheduleBinding = (ScheduleBinding) first;
                AppointmentViewHolder coordinatorT = (AppointmentViewHolder) second;
                // The progress layout is put into status 0 before the load starts. The load uses
                // the holder's adapter position as read at click time.
                scheduleBinding.progressLayout.setStatus(0);
                fragment.viewModel.loadAppointmentTimes(coordinatorT.getAdapterPosition());
                break;
            }
            default: {
                DepositFragment fundTradeFragment = (DepositFragment) this.fragment;
                LinearLayout buyButton = (LinearLayout) first;
                LinearLayout sellButton = (LinearLayout) second;
                FundTradeViewModel viewModel = fundTradeFragment.viewModel;
                // calcMode 0 is set before the pad is filled with the stored amount. The first
                // button is then marked selected and the second cleared before the panel
                // collapses.
                viewModel.calcMode = 0;
                fundTradeFragment.binding.numPad.setInputNumber(viewModel.amount);
                buyButton.setSelected(true);
                sellButton.setSelected(false);
                fundTradeFragment.collapsePanel();
            }
        }
    }
}
