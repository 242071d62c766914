/*
 * Common base for every event the SDK stores and sends. Subclasses pass a fixed EventType to this
 * constructor, and the getters expose the fields through PendingEvent. Because the getters are
 * final, a subclass cannot report a type other than the one it stored.
 */
package ir.dorravo.messaging;

import app.preferences.Time;

import ir.dorravo.dispatch.PendingEvent;
import ir.dorravo.message.EventType;
import ir.dorravo.message.SendPriority;

/**
 * The fields every sent event carries.
 */
public abstract class BaseEvent extends PendingEvent {
    public final String id;
    public final EventType type;
    public final Time timestamp;
    public final SendPriority sendPriority;

    protected BaseEvent(String id, EventType type, Time timestamp, SendPriority sendPriority) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.sendPriority = sendPriority;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final EventType getType() {
        return type;
    }

    @Override
    public final SendPriority getPriority() {
        return sendPriority;
    }
}
