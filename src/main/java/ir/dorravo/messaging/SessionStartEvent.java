/*
 * Session start event of type SESSION_START, carrying the same sessionId and sessionNum fields a
 * SessionStopEvent has.
 */
package ir.dorravo.messaging;

import app.preferences.Time;

import ir.dorravo.message.EventType;
import ir.dorravo.message.SendPriority;

/**
 * Marks the start of a user session.
 */
public final class SessionStartEvent extends BaseEvent {
    public final String sessionId;
    public final int sessionNum;

    public SessionStartEvent(String id, Time timestamp, SendPriority sendPriority, String sessionId, int sessionNum) {
        super(id, EventType.SESSION_START, timestamp, sendPriority);
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
    }
}
