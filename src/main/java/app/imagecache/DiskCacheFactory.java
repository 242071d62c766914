/*
 * Pairs a directory provider with a fixed maximum disk cache size in bytes.
 */
package app.imagecache;

public class DiskCacheFactory implements DiskCache.Factory {

    public final DirectoryProvider diskCache;
    /**
     * 250 * 1024 * 1024 = 262,144,000, which fits in an int, so the product does not overflow
     * before widening to long.
     */
    public final long maxSize = 250 * 1024 * 1024;

    public DiskCacheFactory(DirectoryProvider diskCache) {
        this.diskCache = diskCache;
    }

    public interface DirectoryProvider {
    }
}
