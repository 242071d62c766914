package app.cache.codec;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A key used to identify values in {@link Options}.
 *
 * @param <T> The type of the value.
 */
public final class Option<T> {
    public final String key;
    public final T value;
    public final CacheKeyUpdater<T> updater;
    /**
     * Filled on first use by Options.updateDiskCacheKey from key. It is volatile so other threads
     * see the write, and a race only repeats the same encoding.
     */
    public volatile byte[] keyBytes;

    @SuppressWarnings("ConstantConditions")
    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        // Null and empty keys are rejected because equality and hashing depend on the key alone.
        if (TextUtils.isEmpty(key))
            throw new IllegalArgumentException("Must not be null or empty");
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Leaves the digest untouched, so options made by of() never change a disk cache key.
     */
    public static final Option.CacheKeyUpdater NO_OP_UPDATER = new CacheKeyUpdater<Object>() {

        @Override
        public final void update(byte[] keyBytes, Object value,
                                 MessageDigest messageDigest) {
        }
    };

    /**
     * Returns a new option for the given key with the given value.
     *
     * @param key          A String used to identify the option.
     * @param defaultValue The default value to be used for the given key.
     * @param <T>          The type of the value.
     */
    public static <T> Option<T> of(String key, T defaultValue) {
        return new Option<T>(key, defaultValue, NO_OP_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        // Options with the same key are equal whatever their value or updater, so Options holds
        // one value per key.
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }


    public interface CacheKeyUpdater<T> {
        /**
         * Updates the given digest with the key bytes and the corresponding value.
         *
         * @param keyBytes      the bytes of the option's key
         * @param value         the option's value
         * @param messageDigest the digest to update
         */
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);

    }
}
