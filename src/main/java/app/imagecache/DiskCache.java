package app.imagecache;

import app.cache.codec.Key;

import java.io.File;

/**
 * Disk-backed cache of files addressed by Key.
 */
public interface DiskCache {

    interface Writer {
    }

    File get(Key key);

    void put(Key key, Writer writer);

    interface Factory {
    }
}
