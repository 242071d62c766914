/*
 * Observes the result of changing one list row's appointment time and reports it through the view
 * model's position LiveData.
 */
package appointments;

import androidx.lifecycle.Observer;

/**
 * Result of changing a booked appointment's time: success closes the screen through
 * pendingPosition; failure frees the row again and refreshes it.
 */
public final class EditResultObserver implements Observer<String> {
    public final AppointmentListViewModel viewModel;
    public final AppointmentSlotState item;
    public final int position;

    public EditResultObserver(AppointmentListViewModel viewModel, AppointmentSlotState item, int position) {
        this.viewModel = viewModel;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onChanged(String result) {
        // Any non-null result counts as success; its content is not read.
        if (result != null) {
            viewModel.pendingPosition.setValue(position);
        } else {
            // The slot is unmarked as booked and given status 2 before selectedPosition is set, so
            // the row has its new values when observers react.
            item.booked = false;
            item.status = 2;
            viewModel.selectedPosition.setValue(position);
        }
    }
}
