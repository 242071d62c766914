/*
 * Stores the event, then asks owner.guard to schedule the next attempt for its transport context,
 * all inside the synchronization guard's critical section.
 */
package app.transport.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Runs inside the scheduler's critical section: persists the event, then asks the work scheduler
 * for its first attempt.
 */
public final class ScheduledEventTask implements SynchronizationGuard.CriticalSection<Object> {
    public final DefaultScheduler owner;
    public final TransportContext request;
    public final EventInternal event;
    public final int attempt;

    public ScheduledEventTask(DefaultScheduler owner, TransportContext request, EventInternal event, int attempt) {
        this.owner = owner;
        this.request = request;
        this.event = event;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        // Persisting first puts the event in the store before any work is scheduled to send it.
        owner.eventStore.persist(request, event);
        // The attempt number grows by one: a task built with attempt 0 schedules attempt 1.
        owner.guard.schedule(request, attempt + 1);
        // The critical section has no result to give, so it returns null.
        return null;
    }
}
