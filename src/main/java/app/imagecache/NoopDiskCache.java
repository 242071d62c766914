/*
 * A DiskCache that stores nothing: get always misses with null, and put never calls the writer.
 */
package app.imagecache;

import com.bumptech.glide.load.Key;

import java.io.File;

public final class NoopDiskCache implements DiskCache {

    @Override
    public final File get(Key key) {
        return null;
    }

    @Override
    public final void put(Key key, Writer writer) {
    }
}
