package app.cache;

import java.security.MessageDigest;

/**
 * Adds a cache key's parts to a digest.
 */
public interface KeyDigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
