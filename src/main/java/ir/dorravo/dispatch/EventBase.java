package ir.dorravo.dispatch;

import ir.dorravo.message.EventType;
import ir.dorravo.payload.Payload;

import java.util.Objects;

/**
 * Base for events identified by their id.
 */
public abstract class EventBase {
    /**
     * Like PendingEvent, identity comes from the id alone.
     */
    public abstract String getId();

    public abstract EventType getType();

    public abstract Payload getPayload();

    @Override
    public boolean equals(Object other) {
        // Only a PendingEvent can be equal to this, so two EventBase objects that are not
        // PendingEvents are never equal, even with the same id.
        return other instanceof PendingEvent && Objects.equals(getId(), ((PendingEvent) other).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
