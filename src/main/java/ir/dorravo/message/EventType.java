/*
 * Kinds of stored and sent event; constant names are saved and later read back by name.
 */
package ir.dorravo.message;

/**
 * Kinds of event; the store limits pending events per kind by ordinal.
 */
public enum EventType {
    SESSION_START, SESSION_STOP, CUSTOM, REVENUE, METRIX_MESSAGE
}
