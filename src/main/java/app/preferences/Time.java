/*
 * Converts a value and unit to milliseconds once, at construction, and keeps only that number.
 */
package app.preferences;

import java.util.concurrent.TimeUnit;

/**
 * A point in time or a duration, held in milliseconds.
 */
public final class Time {
    public final long millis;

    public Time() {
        this(0L, TimeUnit.MILLISECONDS);
    }

    public Time(long value, TimeUnit unit) {
        // TimeUnit cuts off smaller units, so 1500 microseconds becomes 1, and it stops at the
        // long limits when the value overflows.
        this.millis = unit.toMillis(value);
    }

    public final long toMillis() {
        return millis;
    }

    @Override
    public final String toString() {
        return millis + "ms";
    }
}
