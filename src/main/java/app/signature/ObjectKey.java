/*
 * Glide cache key around one non-null value: equality and hash code delegate to that value, and
 * the disk cache digest receives the bytes of its toString() in the Key charset.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {

    public final Object value;

    public ObjectKey(Object value) {
        // Rejecting null here means equals, hashCode and the digest can call the value without
        // checking it.
        Objects.requireNonNull(value, "Argument must not be null");
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + value +
                '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(value.toString().getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
