// Stand-in for Glide's Option.CacheKeyUpdater, under the name MultiHolder uses.
package encoder;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
