/*
 * Checked exception for a session flow update that failed, carrying kotlin Pair details for the
 * log.
 */
package ir.dorravo.session;

import kotlin.Pair;

/**
 * A session flow update that could not be made, with details for the log.
 */
public final class SessionException extends Exception {
    public final Pair[] details;

    public SessionException(String message, Pair[] details) {
        super(message);
        this.details = details;
    }
}
