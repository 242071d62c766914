/*
 * Turns the advisor sequences returned for TransactionRepository.createSequence into a list of
 * their appointments, in the same order, and posts it into a raw LiveData.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.response.Sequence;

import java.util.ArrayList;
import java.util.List;

public final class AppointmentsCallback extends ApiCallback {
    public final MutableLiveData result;

    @Override
    public final void onSuccess(Object response) {
        List<Sequence> sequences = (List<Sequence>) response;
        if(sequences!=null) {
            List appointments = new ArrayList<>();
            // Each Sequence adds exactly one entry, so the list size matches the response; a null
            // body posts an empty list, while a failure posts null.
            for (Sequence sequence : sequences)
                appointments.add(sequence.getAppointment());
            result.postValue(appointments);
        }
        else
            result.postValue(new ArrayList<>());
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public AppointmentsCallback(Context context, MutableLiveData result) {
        super(context);
        this.result = result;
    }
}
