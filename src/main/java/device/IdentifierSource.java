package device;

import java.util.ArrayList;

/**
 * One device identifier (ANDROID_ID, GUID or MAC), read once: requests that arrive before it is
 * resolved wait in pending.
 */
public class IdentifierSource {
    public volatile boolean resolved;
    public volatile boolean started;
    public Object value;
    public final Object pending = new ArrayList();
}
