package app.cache.codec;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data that will be decoded.
 * @param <Z> The type of the resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns true if the data can be decoded by this decoder.
     *
     * @param source The data to be decoded.
     * @param options The options to apply when decoding.
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Decodes the given data into a {@link Resource}.
     *
     * @param source The data to be decoded
     * @param width The requested width in pixels.
     * @param height The requested height in pixels.
     * @param options The options to apply when decoding.
     */
    Resource<Z> decode(T source, int width, int height,
                               Options options) throws IOException;
}
