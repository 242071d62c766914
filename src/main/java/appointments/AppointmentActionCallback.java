/*
 * Books a slot when the number-pad action dialog returns result 1 for the row at the stored
 * position of a reservation list. The row is marked booked with status 2 and its position is
 * published through selectedPosition before the request goes out, so the UI can update at once.
 * The request carries the edited appointment's sequenceId and the schedule id of the appointment
 * built for the row, goes through editSequenceTiming, and its reply reaches EditResultObserver,
 * which gets the view model, the row and the position.
 */
package appointments;

import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.request.CustomerAppointment;

import app.api.SequenceApi;
import app.api.SequenceService;
import app.dialog.ActionDialog;
import app.repository.TextCallback;
import app.repository.TransactionRepository;

import java.util.Objects;

public final class AppointmentActionCallback implements ActionDialog.NumberPadCallback {
    public final ReservationFragment owner;
    public final int position;

    public AppointmentActionCallback(ReservationFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onAction(int result) {
        ReservationFragment owner = this.owner;
        int position = this.position;
        Objects.requireNonNull(owner);
        // Any other result leaves the row unchanged.
        if (result == 1) {
            AppointmentListViewModel viewModel = owner.viewModel;
            // Nothing happens unless an appointment is being edited and the list has loaded.
            if (viewModel.selectedAppointment != null && viewModel.items.getValue() != null) {
                AppointmentSlotState item = viewModel.items.getValue().get(position);
                // A row already booked is skipped, so repeated confirmations send no second
                // request for it.
                if (!item.booked) {
                    Appointment appointment = viewModel.buildAppointment(position);
                    // A null appointment from buildAppointment leaves the row's state untouched.
                    if (appointment != null) {
                        item.booked = true;
                        item.status = 2;
                        viewModel.selectedPosition.setValue(position);
                        TransactionRepository repository = TransactionRepository.getInstance(viewModel.getApplication());
                        String sequenceId = viewModel.selectedAppointment.sequenceId;
                        String scheduleId = appointment.appointmentTime.scheduleId;
                        MutableLiveData liveData = new MutableLiveData<>();
                        CustomerAppointment request = new CustomerAppointment();
                        request.sequenceId = sequenceId;
                        request.scheduleId = scheduleId;
                        ((SequenceApi) SequenceService.getInstance().service).editSequenceTiming(request)
                                .enqueue(new TextCallback(repository.application, liveData));
                        // observeForever needs no lifecycle owner, so the result is delivered even
                        // if the fragment's view has gone.
                        liveData.observeForever(new EditResultObserver(viewModel, item, position));
                    }
                }
            }
        }
    }
}
