/*
 * Mixes both the inner key and the version into the digest, equals and hashCode, so changing only
 * the version yields a different cache key for the same inner key.
 */
package app.signature;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A key made of another key and an int value.
 */
public final class PairSignature implements Key {
    public final int version;
    public final Key key;

    public PairSignature(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // Appended after the inner key as four big-endian bytes, e.g. version 1 adds 00 00 00 01;
        // swapping these two steps would change every digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PairSignature)) return false;
        PairSignature pairKey = (PairSignature) o;
        return this.version == pairKey.version && this.key.equals(pairKey.key);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.key, this.version);
    }
}
