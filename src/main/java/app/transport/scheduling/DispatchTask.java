package app.transport.scheduling;

import backends.TransportBackend;

import callbacks.FundNavCallback;

import transport.FundQuery;
import transport.TransportEvent;

public final class DispatchTask implements Runnable {
    public final DefaultScheduler owner;
    public final FundQuery request;
    public final FundNavCallback callback;
    public final TransportEvent event;
    public DispatchTask(DefaultScheduler owner, FundQuery request, FundNavCallback callback, TransportEvent event) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        // Failures are reported through callback.onComplete rather than thrown. Null is passed
        // only after the event has been handed to the synchronizer.
        try {
            TransportBackend backend = owner.backendRegistry.get(request.getBackendName());
            // An unregistered backend name is logged and reported to the callback as an
            // IllegalArgumentException.
            if (backend == null) {
                String msg = String.format("Transport backend '%s' is not registered", request.getBackendName());
                DefaultScheduler.LOGGER.warning(msg);
                callback.onComplete(new IllegalArgumentException(msg));
            } else {
                // The backend decorates the event before it is queued for synchronization.
                TransportEvent decorated = backend.decorate(event);
                owner.synchronizer.synchronize(new ScheduledEventTask(owner, request, decorated, 0));
                callback.onComplete(null);
            }
        } catch (Exception e) {
            DefaultScheduler.LOGGER.warning(
                    android.support.v4.media.c_2.b("Error scheduling event ").append(e.getMessage()).toString());
            callback.onComplete(e);
        }
    }
}
