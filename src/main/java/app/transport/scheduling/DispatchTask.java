/*
 * Runs one scheduling attempt on the executor. It looks up the backend named by the
 * TransportContext and lets that backend decorate the event. It then runs a ScheduledEventTask for
 * the decorated event inside the owner's synchronization guard. Success or the exception that
 * stopped the attempt is reported through the callback.
 */
package app.transport.scheduling;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;

public final class DispatchTask implements Runnable {
    public final DefaultScheduler owner;
    public final TransportContext request;
    public final TransportScheduleCallback callback;
    public final EventInternal event;
    public DispatchTask(DefaultScheduler owner, TransportContext request, TransportScheduleCallback callback, EventInternal event) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        try {
            TransportBackend backend = owner.backendRegistry.get(request.getBackendName());
            // An unknown backend name is passed to the callback as an IllegalArgumentException
            // rather than thrown, and no critical section runs.
            if (backend == null) {
                String msg = String.format("Transport backend '%s' is not registered", request.getBackendName());
                DefaultScheduler.LOGGER.warning(msg);
                callback.onSchedule(new IllegalArgumentException(msg));
            } else {
                EventInternal decorated = backend.decorate(event);
                owner.synchronizer.runCriticalSection(new ScheduledEventTask(owner, request, decorated, 0));
                // Success is signalled only after the critical section returns. An exception from
                // decorate or from the guard skips this line and lands in the catch below.
                callback.onSchedule(null);
            }
        } catch (Exception e) {
            // Exceptions from the registry, the backend or the guard are logged with their message
            // and handed to the callback instead of escaping onto the executor thread.
            DefaultScheduler.LOGGER.warning(
                    new StringBuilder("Error scheduling event ").append(e.getMessage()).toString());
            callback.onSchedule(e);
        }
    }
}
