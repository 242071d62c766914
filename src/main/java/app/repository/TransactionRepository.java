/*
 * Process-wide repository for booking advisor sequences and reading payments. Each method builds a
 * fresh MutableLiveData, enqueues a sequence or advisor-sequence API call with a callback that
 * posts into it, and returns at once; observers get the value later. The callbacks differ in how
 * they report an empty body: as an empty string, an empty list, false or null.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.AdvisorSequenceApi;
import app.api.AdvisorSequenceService;
import app.api.SequenceApi;
import app.api.SequenceService;

import com.calralix.daran.core.model.Transaction;
import com.calralix.daran.core.model.request.CustomerAppointment;
import com.calralix.daran.core.model.response.Sequence;

import java.util.List;

public final class TransactionRepository {
    public static TransactionRepository instance;
    public Application application;

    public TransactionRepository(Application app) {
        application = app;
    }
    /**
     * The Application from the first call is kept; once the instance exists, later arguments are
     * ignored.
     */
    public static TransactionRepository getInstance(Application app) {
        if (instance == null) {
            instance = new TransactionRepository(app);
        }
        return instance;
    }
    public final LiveData<String> sendAppointment(CustomerAppointment appointment) {
        // Through StringResultCallback, an empty answer posts the empty string and a failure posts
        // null.
        final MutableLiveData<String> result = new MutableLiveData<>();
        ((SequenceApi) SequenceService.getInstance().service).addAdvisorSurvey(appointment).
                enqueue(new StringResultCallback(application, result));
        return result;
    }
    /**
     * Returns a raw LiveData that receives the appointment of each matching sequence, in response
     * order.
     */
    public final LiveData createSequence(int sequenceType) {
        final MutableLiveData result = new MutableLiveData<>();
        // Only sequenceType is set on the request Sequence; its other fields keep the defaults
        // Sequence gives them.
        Sequence sequence = new Sequence();
        sequence.sequenceType = sequenceType;
        ((AdvisorSequenceApi) AdvisorSequenceService.getInstance().service)
                .getSequencesByDateAndType(sequence).enqueue(new AppointmentsCallback(application, result));
        return result;
    }
    public final LiveData<List<Transaction>> getTransactions() {
        final MutableLiveData<List<Transaction>> result = new MutableLiveData<>();
        ((AdvisorSequenceApi) AdvisorSequenceService.getInstance().service)
                .getPayments().enqueue(new TransactionsCallback(application, result));
        return result;
    }
    /**
     * Calls releaseReservedSequence; a null body posts false and only a failure posts null.
     */
    public final LiveData<Boolean> getBooleanFlag() {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        ((SequenceApi) SequenceService.getInstance().service).releaseReservedSequence().enqueue(new BooleanCallback(application, result));
        return result;
    }
    /**
     * Reserves the chosen time and package; the LiveData receives the new sequence id, or null.
     */
    public final LiveData<String> getSequence(CustomerAppointment appointment) {
        // Through StringCallback, a null body and a failure both end as null.
        final MutableLiveData<String> result = new MutableLiveData<>();
        ((SequenceApi) SequenceService.getInstance().service).addSequence(appointment).enqueue(new StringCallback(application, result));
        return result;
    }
    /**
     * The LiveData receives the payment page URL, or null.
     */
    public final LiveData<String> createPayment(CustomerAppointment appointment) {
        final MutableLiveData<String> result = new MutableLiveData<>();
        ((SequenceApi) SequenceService.getInstance().service).createPayment(appointment).enqueue(new StringCallback(application, result));
        return result;
    }
}
