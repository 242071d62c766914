/*
 * Offers a loose URL test: any non-null string starting with "http" passes, including https links.
 */
package app.common2;

import java.util.regex.Pattern;

public final class UrlUtils {

    public static final int ZERO;

    static {
        ZERO = 0;
        Pattern.compile("[\u0600-\u06ff\u0750-\u077f\u0590-\u05ff\ufe70-\ufeff]");
    }

    public static boolean isUrl(String value) {
        return value != null && value.startsWith("http");
    }
}
