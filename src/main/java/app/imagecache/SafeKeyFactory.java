package app.imagecache;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Creates {@link MessageDigest} as needed for the pool and throws a {@link RuntimeException} if we
 * can't get a {@link MessageDigest}
 */
public final class SafeKeyFactory implements FactoryPools.Factory<SafeKeyGenerator.PoolableDigest> {
    @Override
    public final SafeKeyGenerator.PoolableDigest create() {
        try {
            // Every Java platform must support SHA-256, so this catch is not expected to run.
            return new SafeKeyGenerator.PoolableDigest(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
