/*
 * Runs the booking and payment steps for one appointment and reports progress through LiveData
 * fields. submitting is set to true when a request starts; stepLiveData and errorMessage carry
 * one-shot events. submitAppointment sends the chosen schedule and package items and asks
 * TransactionRepository for a sequence. submitPayment sends the stored sequenceId with the
 * appointment amount. Results come back through observers registered with observeForever, which
 * call back into this object, for example through handleSequence into validateSequence.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.PackageItem;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.CustomerAppointment;

import java.util.ArrayList;

import app.chapter.ActionObserver;
import app.chapter.SwitchObserver;
import app.common2.SingleEventLiveData;
import app.common2.UrlUtils;
import app.screens.ResultDispatcher;

public final class AppointmentViewModel {

    public Application app;
    public Appointment appointment;
    public MutableLiveData<Boolean> submitting = new MutableLiveData();
    public SingleEventLiveData<Integer> stepLiveData = new SingleEventLiveData();
    public SingleEventLiveData<String> errorMessage = new SingleEventLiveData();
    /**
     * Set by validateSequence only when the loaded value passes UrlUtils.isUrl; otherwise it is
     * reset to null.
     */
    public String sequence;
    public String sequenceId;
    public UserInfo user;

    public AppointmentViewModel(Application application, Appointment appointment) {
        this.app = application;
        this.appointment = appointment;
    }


    /**
     * A URL-shaped value ends the step: it is stored and posted, the screen moves to step 1, and
     * submitting goes back to false. Any other value, including null, clears the stored sequence
     * and starts fetchSequence again, which sets submitting to true again.
     */
    private void validateSequence(String str) {
        if (UrlUtils.isUrl(str)) {
            this.sequence = str;
            this.errorMessage.postValue(str);
            this.stepLiveData.postValue(1);
            this.submitting.postValue(Boolean.FALSE);
            return;
        }
        this.sequence = null;
        fetchSequence();
    }

    public final void submitAppointment() {
        this.submitting.postValue(Boolean.TRUE);
        CustomerAppointment customerAppointment = new CustomerAppointment();
        // Needs appointmentTime and selectedPackage to be set before this call; either being null
        // throws a NullPointerException.
        customerAppointment.scheduleId = this.appointment.appointmentTime.scheduleId;
        customerAppointment.packageId = this.appointment.selectedPackage.id;
        customerAppointment.packageItemList = new ArrayList();
        for (PackageItem next : this.appointment.selectedPackage.subItems) {
            // Default items are always sent, even when the user has not selected them; items that
            // are neither default nor selected are left out.
            if (next.isDefault || next.isSelected) {
                customerAppointment.packageItemList.add(next.id);
            }
        }
        // The observer is registered with observeForever, so it has no lifecycle owner and keeps
        // receiving updates from this LiveData.
        TransactionRepository.getInstance(this.app).getSequence(customerAppointment).observeForever(new SwitchObserver(this, 28));
    }

    public final void submitPayment() {
        this.submitting.postValue(Boolean.TRUE);
        CustomerAppointment customerAppointment = new CustomerAppointment();
        // Uses the sequenceId already stored on this object, so it is only meaningful after the
        // sequence step has stored one.
        customerAppointment.sequenceId = this.sequenceId;
        customerAppointment.paymentAmount = (long) this.appointment.amount;
        TransactionRepository.getInstance(this.app).createPayment(customerAppointment).observeForever(new ResultDispatcher(this, 4));
    }

    public final void fetchSequence() {
        this.submitting.postValue(Boolean.TRUE);
        TransactionRepository.getInstance(this.app).getBooleanFlag().observeForever(new ActionObserver(this, 29));
    }

    // Lets observers outside this class pass a loaded sequence to validateSequence.
    public static void handleSequence(AppointmentViewModel viewModel, String sequence) {
        viewModel.validateSequence(sequence);
    }
}
