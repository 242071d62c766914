/*
 * App-defined event of type CUSTOM, tied to a session by sessionId and sessionNum. The type is
 * fixed by the constructor, and it is what MetrixMoshi maps back to this class when reading stored
 * events.
 */
package ir.dorravo.messaging;

import app.preferences.Time;

import ir.dorravo.message.EventType;
import ir.dorravo.message.SendPriority;

import java.util.Map;

/**
 * An event the app records by its slug, with optional attributes.
 */
public final class CustomEvent extends BaseEvent {
    public final String sessionId;
    public final int sessionNum;
    public final String name;
    public final Map<String, String> attributes;

    public CustomEvent(String id, Time timestamp, SendPriority sendPriority, String sessionId, int sessionNum,
                       String name, Map<String, String> attributes) {
        super(id, EventType.CUSTOM, timestamp, sendPriority);
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
        this.name = name;
        this.attributes = attributes;
    }
}
