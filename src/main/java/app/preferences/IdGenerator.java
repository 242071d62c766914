/*
 * Builds an id of the requested length, drawing each character on its own from a 36-character
 * alphabet with one shared SecureRandom.
 */
package app.preferences;

import java.security.SecureRandom;

/**
 * Makes random ids of lowercase letters and digits.
 */
public final class IdGenerator {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private IdGenerator() {
    }

    /**
     * A length of 0 gives an empty string; a negative length makes the StringBuilder constructor
     * throw.
     */
    public static String generateId(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
