/*
 * An in-memory resource cache built on Glide's LruCache. Entries are weighed by their byte size,
 * evictions are reported to a listener, and the cache shrinks on trim-memory callbacks.
 */
package app.imagecache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public final class ResourceLruCache extends LruCache<Key, Resource<?>> implements MemoryCache {
    public ResourceRemovedListener listener;

    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public final int getSize(Resource<?> value) {
        Resource<?> item = value;
        // A null value counts as 1, so every entry still has a positive weight.
        return item == null ? 1 : item.getSize();
    }

    @Override
    public final void onItemEvicted(Key key, Resource<?> value) {
        Resource<?> v = value;
        ResourceRemovedListener l = listener;
        // Evicted resources go to the listener (the engine, which recycles them).
        if (l != null && v != null) {
            l.onResourceRemoved(v);
        }
    }

    @Override
    public final void setResourceRemovedListener(ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void trimMemory(int level) {
        // Levels of TRIM_MEMORY_BACKGROUND (40) and above, such as MODERATE and COMPLETE, empty
        // the cache. Levels from UI_HIDDEN (20) up to 40 halve it. The running levels below 20
        // change nothing.
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // Example: a 100 MB maximum trims to 50 MB, evicting least-recently-used entries, and
            // each one goes through onItemEvicted to the listener.
            trimToSize(getMaxSize() / 2);
        }
    }
}
