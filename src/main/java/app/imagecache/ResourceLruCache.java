package app.imagecache;

import app.cache.codec.Key;
import app.threads.Resource;
import app.threads.ResourceEngine;
import app.util.LruCache;

public final class ResourceLruCache extends LruCache implements PackageOption {
    public Listener listener;

    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public final int sizeOf(Object value) {
        Resource item = (Resource) value;
        // Null values count as size 1, so they still take up capacity.
        return item == null ? 1 : item.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        Key k = (Key) key;
        Resource v = (Resource) value;
        Listener l = listener;
        // The listener must be a ResourceEngine. Evicted resources go to its recycler.
        if (l != null && v != null) {
            ((ResourceEngine) l).recycler.recycle(v, true);
        }
    }
}
