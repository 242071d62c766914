package app.imagecache;

import android.util.Log;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/* Left out with the in-place write in put():
import app.threads.DataCacheWriter;
*/

/**
 * Adapts DiskLruCache to DiskCache. Entries are stored under keys from SafeKeyGenerator, and reads
 * use index 0 of each value's files.
 */
public final class DiskLruCacheWrapper implements DiskCache {

    public final SafeKeyGenerator safeKeyGenerator;
    public final File directory;
    public final long maxSize;
    public DiskLruCache diskLruCache;

    public final WriteLocker writeLocks =
            new WriteLocker();

    @Deprecated
    public DiskLruCacheWrapper(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.safeKeyGenerator = new SafeKeyGenerator();
    }

    @Override
    public final File get(Key key) {
        String safeKey = safeKeyGenerator.getSafeKey(key);
        if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
            Objects.toString(key);
        }
        File result = null;
        // A miss and a read IOException both yield null, so callers cannot tell them apart.
        try {
            DiskLruCache.Value value = getDiskCache().get(safeKey);
            if (value != null) {
                result = value.getFile(0);
            }
        } catch (IOException e) {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                e.toString();
            }
        }
        return result;
    }

    @Override
    public final void put(Key key, Writer writer) {
        // We want to make sure that puts block so that data is available when put completes. We may
        // actually not write any data if we find that data is written by the time we acquire the lock.
        String safeKey = safeKeyGenerator.getSafeKey(key);
        WriteLocker writeLocks = this.writeLocks;
        WriteLocker.WriteLock entry;
        // Each safe key gets one lock, reused from the pool when one is free. interestedThreads is
        // raised inside this monitor, before blocking, so the entry is counted before this thread
        // waits.
        synchronized (writeLocks) {
            entry = (WriteLocker.WriteLock) writeLocks.locks.get(safeKey);
            if (entry == null) {
                WriteLocker.WriteLockPool pool = writeLocks.pool;
                synchronized (pool.queue) {
                    entry = (WriteLocker.WriteLock) pool.queue.poll();
                }
                if (entry == null) {
                    entry = new WriteLocker.WriteLock();
                }
                writeLocks.locks.put(safeKey, entry);
            }
            entry.interestedThreads++;
        }
        // Blocking here serialises puts for the same key. Puts for different keys proceed in
        // parallel.
        entry.lock.lock();

        try {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
                Objects.toString(key);
            }

            // We assume we only need to put once, so if data was written while we were trying to get
            // the lock, we can simply abort.
            DiskLruCache.Editor editor;
            try {
                DiskLruCache diskCache = getDiskCache();
                // This check runs again under the lock. If a put finished while this thread
                // waited, this one does nothing.
                DiskLruCache.Value current = diskCache.get(safeKey);
                if (current != null) {
                    return;
                }

                // A null editor means another editor is still open for this key despite the lock.
                editor = diskCache.edit(safeKey);
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
                }

                try {
                    /* Left out: the served Glide keeps DataCacheWriter and the editor's commit state
                       package-private; the writer's write(), commit() and abortUnlessCommitted() below do the
                       same. The first commit wrote in place:
                    File file = editor.getFile();
                    // The writer must be a DataCacheWriter; any other Writer fails with
                    // ClassCastException. A false result leaves the edit uncommitted.
                    if (((DataCacheWriter) writer).encoder.encode(
                            ((DataCacheWriter) writer).data,
                            file,
                            ((DataCacheWriter) writer).options)) {
                        DiskLruCache.completeEdit(diskCache, editor, true);
                        editor.committed = true;
                    }
                    */

                    File file = editor.getFile(0);
                    // A false result leaves the edit uncommitted.
                    if (writer.write(file)) {
                        editor.commit();
                    }
                } finally {
                    // Every path that did not commit aborts the edit, including an encoder
                    // exception, so the key is not left open.
                    /* Left out with the editor's commit state above:
                    if (!editor.committed) {
                        try {
                            editor.abort();
                        } catch (IOException ignored) {
                            // Ignore.
                        }
                    }
                    */

                    editor.abortUnlessCommitted();
                }
            } catch (IOException e) {
                if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                    e.toString();
                }
                // Write failures are swallowed. The caller sees a normal return with nothing
                // stored.
                return;
            }
        } finally {
            // Runs on every exit, including the early returns, so the key's lock is always
            // released.
            this.writeLocks.release(safeKey);
        }
    }

    /**
     * The cache is opened lazily under the instance monitor. If open throws, the field stays null
     * and the next call retries.
     */
    public final synchronized DiskLruCache getDiskCache() throws IOException {
        if (diskLruCache == null) {
            diskLruCache = DiskLruCache.open(directory, 1, 1, maxSize);
        }

        return diskLruCache;
    }
}
