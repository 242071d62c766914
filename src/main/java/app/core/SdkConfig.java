/*
 * Holds the SDK's sending and session defaults in public mutable fields that can be reassigned
 * directly; nothing here checks the values.
 */
package app.core;

import app.preferences.Time;

import java.util.concurrent.TimeUnit;

/**
 * The SDK's sending and session settings.
 */
public final class SdkConfig {
    /** Quiet time after the last SOON event before its flush. */
    public Time bufferTime = new Time(5, TimeUnit.SECONDS);
    /** Number of WHENEVER events that makes one flush. */
    public int batchLimit = 10;
    /** Most pending events kept per type (session start, session stop, custom and revenue, system). */
    public int firstTypeLimit = 500;
    /**
     * The second limit is for session stop events, the next one is shared by custom and revenue
     * events, and the fifth, for system events, keeps fewer.
     */
    public int secondTypeLimit = 500;
    public int thirdAndFourthTypeLimit = 500;
    public int fifthTypeLimit = 100;
    /** Largest parcel, counted in characters of event JSON. */
    public int maxParcelSize = 100_000;
    /**
     * When false, events are not sent; the default is true.
     */
    public boolean eventsSendingEnabled = true;
    /** Pause after which a session counts as ended. */
    public Time sessionEndThreshold = new Time(30, TimeUnit.MINUTES);
}
