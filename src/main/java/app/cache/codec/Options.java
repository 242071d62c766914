package app.cache.codec;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A set of options.
 */
public final class Options implements Key {

    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * Returns the current value of the given option, or the default value if there is no such
     * value.
     *
     * @param <T>   The type of the value.
     * @param option The option to retrieve the value for.
     * @return The current value, or the default value if the value is currently missing.
     */
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public final <T> T get(Option<T> option) {

        // containsKey is checked first so a stored null value stays null instead of falling back
        // to the option's default.
        return (values.containsKey(option)) ? (T) values.getOrDefault(option, null) : option.value;

    }
    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + '}';
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each entry's updater feeds the digest in map index order. Entries whose updater is
        // NO_OP_UPDATER add nothing.
        for (int i = 0; i < values.size(); i++) {
            Option option = values.keyAt(i);
            Object object = values.valueAt(i);
            Option.CacheKeyUpdater updater = option.updater;

            // The key is encoded once per Option and the bytes are reused on later calls.
            if (option.keyBytes == null)
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            updater.update(option.keyBytes, object, messageDigest);
        }
    }

    /**
     * Adds all options from the given {@link Options} object to this object.
     * @param other The options to add.
     */
    public final void putAll(Options other) {
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.values);
    }

}
