/*
 * A Glide model loader that fetches thumbnails for media store video uris. It is the counterpart
 * of ImageUriLoader: handles() takes only uris with a "video" path segment, and buildLoadData sets
 * up a fetch only for small sizes with no particular frame requested. In any other case it returns
 * null, which leaves the load to other loaders.
 */
package app.net.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import app.signature.ObjectKey;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import java.io.InputStream;

public final class VideoUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public VideoUriLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri uri) {
        // Only a path segment exactly equal to "video" counts. A segment that merely contains the
        // word does not.
        return MediaStoreUtil.isMediaStoreUri(uri)
                && uri.getPathSegments().contains("video");
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Besides the 512x384 limit and the original-size check, the frame option must equal -1,
        // its Glide default. A request for a specific frame time therefore falls through. Writing
        // the comparison as Long.valueOf(-1L).equals(...) also copes with a null result.
        boolean canCache =
                width != Integer.MIN_VALUE
                        && height != Integer.MIN_VALUE
                        && width <= 512
                        && height <= 384
                        && Long.valueOf(-1L).equals(options.get(VideoDecoder.TARGET_FRAME));
        // The key depends only on the uri, so it does not separate different requested sizes.
        return canCache ? new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(appContext, uri)) : null;
    }

    public static final class VideoUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoUriLoader(context);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }
}
