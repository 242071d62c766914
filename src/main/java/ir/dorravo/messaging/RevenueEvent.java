/*
 * Revenue event of type REVENUE with a name, amount and currency, tied to the session it happened
 * in. The fixed type is how MetrixMoshi reads it back as this class.
 */
package ir.dorravo.messaging;

import app.preferences.Time;

import ir.dorravo.message.EventType;
import ir.dorravo.message.SendPriority;

/**
 * A payment the app records by its slug, with its amount.
 */
public final class RevenueEvent extends BaseEvent {
    public final String sessionId;
    public final int sessionNum;
    public final String name;
    /**
     * Amount in the given currency, stored as passed with no rounding or checks here.
     */
    public final double revenue;
    public final String currency;

    public RevenueEvent(String id, Time timestamp, SendPriority sendPriority, String sessionId, int sessionNum,
                        String name, double revenue, String currency) {
        super(id, EventType.REVENUE, timestamp, sendPriority);
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
        this.name = name;
        this.revenue = revenue;
        this.currency = currency;
    }
}
