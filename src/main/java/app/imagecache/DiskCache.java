package app.imagecache;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * Disk-backed cache of files addressed by Key.
 */
public interface DiskCache {

    interface Writer {
        /** Writes the data to the given file; false leaves nothing stored. */
        boolean write(File file);
    }

    File get(Key key);

    void put(Key key, Writer writer);

    interface Factory {
    }
}
