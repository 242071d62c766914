/*
 * Checked base exception for SDK errors, with an optional cause kept for the log.
 */
package ir.dorravo.internal;

/**
 * An error of the SDK itself.
 */
public class MetrixException extends Exception {
    public MetrixException(String message) {
        super(message);
    }

    public MetrixException(String message, Throwable cause) {
        super(message, cause);
    }
}
