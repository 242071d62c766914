package ir.dorravo.dispatch;

import ir.dorravo.message.EventType;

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
