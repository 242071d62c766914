package app.transport.scheduling;

import callbacks.FundNavCallback;

import transport.FundQuery;
import transport.TransportEvent;

/**
 * Results arrive through the callback, possibly after schedule has returned.
 */
public interface Scheduler {

    /** Schedules an event to be dispatched to the given request. */
    void schedule(FundQuery request, TransportEvent event, FundNavCallback callback);
}
