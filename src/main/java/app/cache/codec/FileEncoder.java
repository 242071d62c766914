package app.cache.codec;

import java.io.File;

/**
 * An interface for writing data to a local File.
 *
 * @param <T> The type of the data to write.
 */
public interface FileEncoder<T> {
    /**
     * Writes the given data to the given file.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to.
     * @param options The set of options to apply when encoding.
     */
    boolean write(T data, File file, Options options);
}
