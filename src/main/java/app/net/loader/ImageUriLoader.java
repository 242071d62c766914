/*
 * A Glide model loader that fetches media store images that are not videos as streams. handles()
 * picks the uris, and buildLoadData sets up a thumbnail fetch only for small target sizes. Other
 * sizes return null, which leaves the load to other registered loaders.
 */
package app.net.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import app.signature.ObjectKey;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import java.io.InputStream;

/**
 * Loads small images for media store uris that are not videos.
 */
public final class ImageUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public ImageUriLoader(Context context) {
        // Keeping the application context means a loader never holds on to an activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri uri) {
        // The uri must be a media store uri whose path has no segment equal to "video". Those
        // video uris are left to VideoUriLoader.
        return MediaStoreUtil.isMediaStoreUri(uri)
                && !uri.getPathSegments().contains("video");
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Integer.MIN_VALUE is Glide's marker for the original size, which no thumbnail covers.
        // For example, 400x300 passes, while 600x300 or an original-size request returns null.
        boolean canCache =
                width != Integer.MIN_VALUE
                        && height != Integer.MIN_VALUE
                        && width <= 512
                        && height <= 384;
        // The key is built from the uri alone, so equal uris share a cache entry whatever size is
        // asked for.
        return canCache ? new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(appContext, uri)) : null;
    }

    public static final class ImageUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public ImageUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ImageUriLoader(context);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }
}
