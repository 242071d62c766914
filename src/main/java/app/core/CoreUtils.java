/*
 * Returns the current wall-clock time in milliseconds, wrapped in a Time.
 */
package app.core;

import app.preferences.Time;

import java.util.concurrent.TimeUnit;

/**
 * The SDK's clock.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static Time now() {
        return new Time(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
}
