/*
 * Passes the error and message to the shared Logger at error level, under the tag "Crash".
 */
package app.reporting;

import logging.Logger;

/**
 * Records errors the SDK caught in the app's threads.
 */
public final class CrashReporter {
    public final void report(Throwable error, String message) {
        Logger.INSTANCE.error("Crash", message, error);
    }
}
