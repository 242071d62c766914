/*
 * Handles a tap on a list row in one of two ways chosen by type. Type 0 treats holder as a
 * reservation screen and item as an appointment row, and acts only on rows without a reservation:
 * it reloads times when none remain and sets the row state. Any other type treats holder as the
 * FAQ screen and item as a row binding; it toggles that row's description and records the expanded
 * flag in the FAQ items list.
 */
package appointments;

import android.view.View;

import app.databinding.ExpandableDescriptionBinding;
import faq.FaqFragment;
import faq.FaqViewModel;
import app.ui.BaseListFragment;

public final class ToggleClickListener implements View.OnClickListener {
    public final BaseListFragment holder;
    public final Object item;
    public final int type;

    public ToggleClickListener(BaseListFragment holder, Object item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i;
        switch (this.type) {
            case 0: {
                ReservationFragment reservationFragment = (ReservationFragment) holder;
                AppointmentViewHolder coordinatorT = (AppointmentViewHolder) this.item;
                // Rows that already hold a reservation ignore the tap.
                if (((AppointmentSlotState) coordinatorT.item).reservation == null) {
                    int position = coordinatorT.getAdapterPosition();
                    // Times are reloaded only when remaining is exactly 0. The row state is then
                    // taken from the item as it stands at this point: 0 for a positive count and 1
                    // otherwise, so remaining 2 gives 0.
                    if (((AppointmentSlotState) coordinatorT.item).remaining == 0) {
                        reservationFragment.viewModel.loadAppointmentTimes(position);
                    }
                    if (((AppointmentSlotState) coordinatorT.item).remaining > 0) {
                        i = 0;
                    } else {
                        i = 1;
                    }
                    coordinatorT.setState(i);
                    return;
                }
                return;
            }
            default: {
                FaqFragment supportFragment = (FaqFragment) holder;
                ExpandableDescriptionBinding binding = (ExpandableDescriptionBinding) this.item;
                binding.descriptionView.toggle();
                FaqViewModel viewModel = supportFragment.viewModel;
                // The row's position is looked up from its binding, and the new selected state is
                // written to that item so the list data matches the view. Nothing is recorded when
                // items has no value.
                int itemIndex = supportFragment.positionOf(binding);
                boolean selected = binding.descriptionView.isSelected();
                if (viewModel.items.getValue() != null) {
                    viewModel.items.getValue().get(itemIndex).expanded = selected;
                }
            }
        }
    }
}
