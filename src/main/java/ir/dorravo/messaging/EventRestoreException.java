/*
 * Raised when stored events cannot be read back at start; the original failure is kept as the
 * cause.
 */
package ir.dorravo.messaging;

import ir.dorravo.internal.MetrixException;

/**
 * Restoring the stored events at start failed.
 */
public final class EventRestoreException extends MetrixException {
    public EventRestoreException(Throwable cause) {
        super("Unable to restore persisted events", cause);
    }
}
