package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A shared key that adds nothing to the digest. */
public final class EmptySignature implements Key {
    /**
     * A single shared instance; it defines no equals, so comparisons are by identity.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
