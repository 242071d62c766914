package app.net.loader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

/* Left out with the key pool read in buildLoadData:
import java.util.ArrayDeque;
*/

/**
 * Loads url models as streams, using an equal model from the cache when one is stored there.
 */
public final class CachedUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Read in buildLoadData; an Options without its own value for this key gives 2500, which
     * HttpUrlFetcher takes as a timeout in milliseconds.
     */
    public static final Option<Integer> timeout = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final ModelCache<GlideUrl, GlideUrl> cache;

    /**
     * A null cache turns off lookup, and every model is fetched exactly as given.
     */
    public CachedUrlLoader(ModelCache<GlideUrl, GlideUrl> cache) {
        this.cache = cache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        GlideUrl url = model;
        if (cache != null) {
            /* Left out: the served Glide keeps ModelCache's shared key pool and its LRU map private; its get and put
               below do the same lookup and store. The first commit read them directly:
            // Keys come from a shared pool, so the lookup does not allocate a new key.
            ModelCache.ModelKey key = ModelCache.ModelKey.obtain(model);
            Object cached = cache.lruCache.get(key);
            ArrayDeque queue = ModelCache.ModelKey.keyQueue;
            // The lookup key goes back to the shared queue once it has been used.
            synchronized (queue) {
                queue.offer(key);
            }
            url = (GlideUrl) cached;
            */
            // On a hit, the cached equal model is used in place of the one passed in.
            url = cache.get(model, 0, 0);
            if (url == null) {
                /* Left out with the key pool:
                // A fresh key is taken because the lookup key is already back in the shared queue
                // and may be reused. On a miss the model stores itself, so later equal models
                // resolve to this instance.
                cache.lruCache.put(ModelCache.ModelKey.obtain(model), model);
                */
                // On a miss the model stores itself, so later equal models resolve to this instance.
                cache.put(model, 0, 0, model);
                url = model;
            }
        }
        int timeout = options.get(CachedUrlLoader.timeout).intValue();
        return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(GlideUrl f) {
        return true;
    }

    public static final class CachedUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>();

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new CachedUrlLoader(cache);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }
}
