/*
 * String checks that accept null; isNullOrEmpty just delegates to isEmpty.
 */
package util;

/**
 * Text checks shared by the views.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        // trim strips characters up to U+0020 at both ends, so "  " counts as blank but " a " does
        // not. The null test comes first, so trim is never called on null.
        return text == null || text.trim().isEmpty();
    }

    /** True for null or empty text. */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** True for null or empty text. */
    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }
}
