/*
 * An IOException whose message ends with the given status code, so "Not found" with 404 reads "Not
 * found, status code: 404".
 */
package app.cache.codec;

import java.io.IOException;

public final class HttpStatusException extends IOException {

    public HttpStatusException(String message, int statusCode, Throwable cause) {
        super(message + ", status code: " + statusCode, cause);
    }

}
