package app.cache.codec;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for writing the data of a {@link Resource} to a File.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {

  /**
   * Returns the strategy used when encoding with the given options.
   */
  EncodeStrategy getEncodeStrategy(Options options);

}
