package app.imagecache;

import com.bumptech.glide.load.Key;
import androidx.core.util.Pools;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * Maps a Key to the hex SHA-256 of its digest input. Results are memoised in an LruCache sized
 * 1000, and digests come from a pool of 10.
 */
public final class SafeKeyGenerator {
    public final LruCache<Key, String> loadedValues = new LruCache<>(1000);
    public final Pools.Pool<PoolableDigest> digestPool =
            FactoryPools.threadSafe(10, new SafeKeyFactory());

    public final String getSafeKey(Key key) {
        String safeKey;
        synchronized (loadedValues) {
            safeKey = loadedValues.get(key);
        }
        // Two threads that miss at the same time both compute the key. The result is identical, so
        // the second put stores the same value.
        if (safeKey == null) {
            Object acquired = digestPool.acquire();
            Objects.requireNonNull(acquired, "Argument must not be null");
            PoolableDigest container = (PoolableDigest) acquired;
            try {
                key.updateDiskCacheKey(container.messageDigest);
                // digest() also resets the MessageDigest, so the pooled instance starts clean next
                // time.
                byte[] bytes = container.messageDigest.digest();
                /* Left out: the served Glide keeps Util's shared hex buffers private; sha256BytesToHex below does the
                   same. The first commit encoded the digest in place:
                char[] hexChars = HashUtil.SHA_256_CHARS;
                // Hex-encode the digest into the shared buffer.
                synchronized (hexChars) {
                    for (int i = 0; i < bytes.length; i++) {
                        int v = bytes[i] & 0xff;
                        int index = i * 2;
                        char[] digits = HashUtil.HEX_CHARS;
                        // The high nibble comes first: byte 0xAB becomes digits[10] then
                        // digits[11].
                        hexChars[index] = digits[v >>> 4];
                        hexChars[index + 1] = digits[v & 0xf];
                    }
                    safeKey = new String(hexChars);
                }
                */

                safeKey = Util.sha256BytesToHex(bytes);
            } finally {
                // The digest is returned to the pool even if hashing throws, so the pool does not
                // lose digests.
                digestPool.release(container);
            }
        }
        synchronized (loadedValues) {
            // The key is also stored again on a cache hit.
            loadedValues.put(key, safeKey);
            return safeKey;
        }
    }

    public static final class PoolableDigest implements FactoryPools.Poolable {
        public final MessageDigest messageDigest;
        public final StateVerifier digestState = StateVerifier.newInstance();

        public PoolableDigest(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public final StateVerifier getVerifier() {
            return digestState;
        }
    }
}
