package ir.dorravo.dispatch;

import ir.dorravo.message.EventType;
import ir.dorravo.message.SendPriority;

import java.util.Objects;

/* Left out with getPayload below:
import ir.dorravo.payload.Payload;
*/

/**
 * An event waiting to be sent.
 *
 * A [PendingEvent] is held in a persistable form in the [EventStore].
 * Parcels carry them as [EventBase]s.
 */
public abstract class PendingEvent extends EventBase {

    public abstract String getId();

    public abstract SendPriority getPriority();

    public abstract EventType getType();

    /* Left out: the payload type is in none of the recovered sources, and nothing reads an event's payload:
    public abstract Payload getPayload();
    */

    @Override
    public boolean equals(Object other) {
        // Equality depends only on the id, so two events with the same id are treated as one in
        // sets and maps, even when their payloads differ.
        return other instanceof PendingEvent && Objects.equals(getId(), ((PendingEvent) other).getId());
    }

    @Override
    public int hashCode() {
        // This throws if getId() returns null, whereas equals accepts null ids.
        return getId().hashCode();
    }
}
