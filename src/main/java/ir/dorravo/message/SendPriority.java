/*
 * Send urgency levels attached to each event; ordinal order follows urgency.
 */
package ir.dorravo.message;

/**
 * When an event is sent, in rising order of urgency: with the next batch, after a short delay,
 * or at once.
 */
public enum SendPriority {
    WHENEVER, SOON, IMMEDIATE
}
