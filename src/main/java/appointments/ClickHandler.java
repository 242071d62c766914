/*
 * One click listener reused by several screens: kind picks the behavior, and target and holder are
 * cast to the types that kind expects. Kind 0 opens ShareFragment for a tapped appointment card.
 * Kind 1 handles a tapped adviser slot on the reservation screen, and kind 2 forwards a plan row
 * click to its adapter. Any other kind expands or collapses a transaction row and records its
 * state on the item.
 */
package appointments;

import android.os.Bundle;
import android.view.View;

import app.common2.DimenUtil;
import app.common2.FragmentNavigator;
import app.dialog.ActionDialog;
import app.fund.TransactionItem;
import app.fund.TransactionsFragment;
import app.plan.AssetAllocationAdapter;
import app.plan.PlanItemHolder;
import app.ui.binding.AbstractSummaryBinding;
import app.ui.binding.FundOrderDetailBinding;
import analytics.Analytics;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Appointment;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Untyped; a kind paired with the wrong target or holder fails with ClassCastException at
     * click time.
     */
    public final Object target;
    public final Object holder;

    @Override
    public final void onClick(View view) {
        int position;
        switch (this.kind) {
            case 0: {
                AppointmentsFragment appointmentsFragment = (AppointmentsFragment) this.target;
                AbstractSummaryBinding summaryBinding = (AbstractSummaryBinding) this.holder;
                position = appointmentsFragment.positionOf(summaryBinding);
                androidx.fragment.app.FragmentActivity activity = appointmentsFragment.getActivity();
                AppointmentsViewModel appointmentsViewModel = appointmentsFragment.viewModel;
                // The appointment is taken from the current items list at the clicked position.
                FragmentNavigator.addFragmentWithBackStack(activity, ShareFragment.newInstance((appointmentsViewModel.items.getValue() == null ? null : (AppointmentItem) appointmentsViewModel.items.getValue().get(position)).appointment, true));
                return;
            }
            case 1: {
                ReservationFragment reservationFragment = (ReservationFragment) this.target;
                AppointmentViewHolder appointmentViewHolder = (AppointmentViewHolder) this.holder;
                Objects.requireNonNull(reservationFragment);
                position = appointmentViewHolder.getAdapterPosition();
                Appointment buildAppointment;
                // A complete selectedAppointment means an existing booking is being edited, so the
                // user confirms the new time; otherwise the slot goes straight to package
                // selection.
                if (reservationFragment.viewModel.isComplete()) {
                    buildAppointment = reservationFragment.viewModel.buildAppointment(position);
                    // null when the row has no chosen day and hour, in which case the click does
                    // nothing.
                    if (buildAppointment != null) {
                        String fullDateTimeString = buildAppointment.appointmentTime.getFullDateTimeString();
                        ActionDialog create = new ActionDialog();
                        create.title = reservationFragment.getString(R.string.edit_reservation);
                        create.message = reservationFragment.getString(R.string.edit_reservation_confirm, fullDateTimeString);
                        create.positiveText = reservationFragment.getString(R.string.ok);
                        // Not cancelable, so the dialog closes only through OK or Cancel; the
                        // callback gets the clicked position.
                        create.cancelable = false;
                        create.negativeText = reservationFragment.getString(R.string.cancel);
                        create.listener = new AppointmentActionCallback(reservationFragment, position);
                        create.show(reservationFragment.getActivity().getSupportFragmentManager());
                        return;
                    }
                    return;
                }
                buildAppointment = reservationFragment.viewModel.buildAppointment(position);
                if (buildAppointment == null) {
                    return;
                }
                androidx.fragment.app.FragmentActivity activity = reservationFragment.getActivity();
                PackagesFragment packagesFragment = new PackagesFragment();
                Bundle bundle = new Bundle();
                // PackagesFragment receives the built appointment under the "Appointment" key.
                bundle.putSerializable("Appointment", buildAppointment);
                packagesFragment.setArguments(bundle);
                FragmentNavigator.addFragmentWithBackStack(activity, packagesFragment);
                Analytics.logEvent("ilkxc");
                return;
            }
            case 2:
                ((AssetAllocationAdapter) this.target).onItemClick(((PlanItemHolder) this.holder).getAdapterPosition());
                return;
            default: {
                TransactionsFragment transactionsFragment = (TransactionsFragment) this.target;
                FundOrderDetailBinding orderDetailBinding = (FundOrderDetailBinding) this.holder;
                View infoIcon = orderDetailBinding.infoIcon;
                // Toggles the selected state; the new state decides whether the row expands or
                // collapses.
                boolean z = !view.isSelected();
                view.setSelected(z);
                int dpToPx = DimenUtil.dpToPx(20.0f);
                // position is reused here for the row's measured full height. Expanding animates
                // from 20dp to that height and rotates the icon 180 degrees; collapsing reverses
                // both.
                position = DimenUtil.measureHeight(view);
                if (z) {
                    transactionsFragment.animateHeight(view, dpToPx, position);
                    infoIcon.animate().rotation(180.0f).start();
                } else {
                    transactionsFragment.animateHeight(view, position, dpToPx);
                    infoIcon.animate().rotation(0.0f).start();
                }
                ((TransactionItem) transactionsFragment.getItem(transactionsFragment.positionOf(orderDetailBinding))).highlighted = view.isSelected();
                return;
            }
        }
    }

    /**
     * Arguments come in the order target, holder, kind.
     */
    public ClickHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.holder = obj2;
    }
}
