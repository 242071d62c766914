package app.transport.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;

/**
 * Results arrive through the callback, possibly after schedule has returned.
 */
public interface Scheduler {

    /** Schedules an event to be dispatched to the given request. */
    void schedule(TransportContext request, EventInternal event, TransportScheduleCallback callback);
}
