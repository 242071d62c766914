/*
 * Record of one activity's time in a session. The start times and duration are public and
 * non-final, so holders update them in place.
 */
package ir.dorravo.session;

import app.preferences.Time;

/**
 * One activity shown in a session: its name, when it was first and last resumed, and how long it
 * was on screen in milliseconds.
 */
public final class SessionActivity {
    public final String name;
    public Time startTime;
    public Time originalStartTime;
    public long duration;

    /**
     * The constructor takes originalStartTime before startTime, the reverse of the field order, so
     * callers must pass them in that order.
     */
    public SessionActivity(String name, Time originalStartTime, Time startTime, long duration) {
        this.name = name;
        this.originalStartTime = originalStartTime;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "SessionActivity(name=" + name + ", duration=" + duration + ")";
    }
}
