/*
 * Keeps one lock object per key in a map and reuses freed lock objects through a pool capped at
 * ten.
 */
package app.imagecache;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One lock per safe key for disk cache writes. Callers raise interestedThreads under this object's
 * monitor; release drops the count and returns an unused lock to a small pool.
 */
public final class WriteLocker {
    public final Map<String, WriteLock> locks = new HashMap<>();
    public final WriteLockPool pool = new WriteLockPool();

    /**
     * Must be called by the thread that holds the key's lock. The unlock is done last, outside
     * this object's monitor, after the count and the map are updated.
     */
    public final void release(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = locks.get(safeKey);
            // A missing entry or a count below one means release was called more often than the
            // lock was taken.
            if (writeLock == null || writeLock.interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey);
            }
            writeLock.interestedThreads--;
            // Example: with two interested threads the count is 2. The first release makes it 1
            // and keeps the entry. The second makes it 0, removes the entry and pools the lock if
            // the queue holds fewer than ten.
            if (writeLock.interestedThreads == 0) {
                locks.remove(safeKey);
                synchronized (pool.queue) {
                    if (pool.queue.size() < 10) {
                        pool.queue.offer(writeLock);
                    }
                }
            }
        }
        writeLock.lock.unlock();
    }

    public static final class WriteLock {
        public final Lock lock = new ReentrantLock();
        public int interestedThreads;
    }

    public static final class WriteLockPool {
        public final Queue<WriteLock> queue = new ArrayDeque<>();
    }
}
