/*
 * Checked wrapper with no message of its own; the cause carries the details.
 */
package ir.dorravo.utils;

/**
 * Wraps an error the SDK caught on the app's main thread.
 */
public final class MetrixUnhandledException extends Exception {
    public MetrixUnhandledException(Throwable cause) {
        super(cause);
    }
}
