/*
 * Session end event of type SESSION_STOP, carrying the session's id and number, the
 * SessionActivity entries seen in it, and its total duration.
 */
package ir.dorravo.messaging;

import app.preferences.Time;

import ir.dorravo.message.EventType;
import ir.dorravo.message.SendPriority;
import ir.dorravo.session.SessionActivity;

import java.util.List;

/**
 * Marks the end of a user session, with the activities seen in it and its length.
 */
public final class SessionStopEvent extends BaseEvent {
    public final String sessionId;
    public final int sessionNum;
    /**
     * The list is assigned as given, not copied, so later changes to that list show in the event.
     */
    public final List<SessionActivity> flow;
    public final long duration;

    public SessionStopEvent(String id, Time timestamp, SendPriority sendPriority, String sessionId, int sessionNum,
                            List<SessionActivity> flow, long duration) {
        super(id, EventType.SESSION_STOP, timestamp, sendPriority);
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
        this.flow = flow;
        this.duration = duration;
    }
}
