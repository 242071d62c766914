/*
 * SDK-originated message of type METRIX_MESSAGE, which MetrixMoshi maps back to this class. name
 * says which message it is, and data holds its free-form payload.
 */
package ir.dorravo.messaging;

import app.preferences.Time;

import ir.dorravo.message.EventType;
import ir.dorravo.message.SendPriority;
import ir.dorravo.message.SystemEventType;

import java.util.Map;

/**
 * A message the SDK sends about itself, such as the push token.
 */
public final class SystemEvent extends BaseEvent {
    public final SystemEventType name;
    public final Map<String, Object> data;

    public SystemEvent(String id, Time timestamp, SendPriority sendPriority, SystemEventType name, Map<String, Object> data) {
        super(id, EventType.METRIX_MESSAGE, timestamp, sendPriority);
        this.name = name;
        this.data = data;
    }
}
