/*
 * Glide disk-cache key built from two other keys. Equality needs both the source key and the
 * signature to match. The hash is 31 times the source hash plus the signature hash. The digest is
 * fed the source key first, then the signature, so keys that are equal write the same bytes and
 * reach the same cache entry.
 */
package cn.torrabex.cache;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Disk cache key combining a source key with a signature.
 */
public class DataCacheKey implements Key {
    /**
     * Neither part may be null, because equals, hashCode and updateDiskCacheKey all call methods
     * on both parts.
     */
    private final Key sourceKey;
    private final Key signature;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    public Key getSourceKey() {
        return sourceKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{"
                + "sourceKey="
                + sourceKey
                + ", signature="
                + signature
                + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Order matters: feeding the signature first would give a different digest for the same
        // pair.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }
}
