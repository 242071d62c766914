package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import com.calralix.daran.core.model.response.Sequence;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each returned sequence into its appointment, so observers receive a list with one
 * appointment per sequence, in the same order.
 */
public final class AppointmentsCallback extends ApiCallback {
    public final q_2 result;

    @Override
    public final void onSuccess(Object response) {
        List<Sequence> sequences = (List<Sequence>) response;
        if(sequences!=null) {
            // A new list is built, so the response list itself is left unchanged.
            List appointments = new ArrayList<>();
            for (Sequence sequence : sequences)
                appointments.add(sequence.getAppointment());
            result.k(appointments);
        }
        else
            a_2.b(result);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    public AppointmentsCallback(Context context, q_2 result) {
        super(context);
        this.result = result;
    }
}
