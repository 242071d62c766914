/*
 * Reacts to a new day from the picker: the row's state selects that day, rebuilding its hours and
 * clearing the chosen hour, the holder refreshes its hours and views, and ViewTask kind 3 is
 * posted to hoursView to run after the pending layout.
 */
package appointments;

import app.common2.ItemListener;
import app.common2.PersianDate;
import app.ui.binding.ScheduleBinding;

public final class ScheduleChangeListener implements ItemListener {
    public ScheduleChangeListener(AppointmentViewHolder fragment) {
        this.fragment = fragment;
    }

    public final AppointmentViewHolder fragment;

    @Override
    public final void onItemChanged(int position, int groupId, Object value) {
        AppointmentViewHolder fragment = this.fragment;
        PersianDate schedule = (PersianDate) value;
        ((AppointmentSlotState) fragment.item).selectSchedule(position);
        fragment.updateHours();
        fragment.updateViews();
        ((ScheduleBinding) fragment.binding)
                .hoursView.post(new androidx.compose.ui.platform.ViewTask(fragment, 3));
    }
}
