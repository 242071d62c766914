/*
 * Two static helpers that join a text and a value; both return the same string.
 */
package util;

/**
 * Builds error messages from a fixed text and the value it reports.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /** The text followed by the value, as string concatenation gives it. */
    public static String format(String text, Object value) {
        // A null value appends "null". For example, format("Bad id: ", 7) gives "Bad id: 7".
        return text + value;
    }

    /** The text followed by the value, as string concatenation gives it. */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
