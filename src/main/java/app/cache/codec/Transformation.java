package app.cache.codec;

import com.bumptech.glide.load.Key;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming decoded resources.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface Transformation<T> extends Key {

  /**
   * Transforms the given resource.
   *
   * @param context A {@link Context}.
   * @param resource The resource to be transformed.
   * @param outWidth The requested width of the transformed resource.
   * @param outHeight The requested height of the transformed resource.
   */
  Resource<T> transform(Context context, Resource<T> resource,
                                int outWidth, int outHeight);

}
