package ir.dorravo.dispatch;

import ir.dorravo.message.EventType;

import java.util.Objects;

/* Left out with getPayload below:
import ir.dorravo.payload.Payload;
*/

/**
 * Base for events identified by their id.
 */
public abstract class EventBase {
    /**
     * Like PendingEvent, identity comes from the id alone.
     */
    public abstract String getId();

    public abstract EventType getType();

    /* Left out: the payload type is in none of the recovered sources, and nothing reads an event's payload:
    public abstract Payload getPayload();
    */

    @Override
    public boolean equals(Object other) {
        // Every event is a PendingEvent, so events with the same id are equal.
        return other instanceof PendingEvent && Objects.equals(getId(), ((PendingEvent) other).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
