package oaid;

import api.ApiResult;

/**
 * The OAID lookup: initialized once the certificate was loaded.
 */
public class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();
    public volatile boolean initialized;

    /** The step result once the certificate text was read. */
    public static Object toResult(java.io.InputStream cert) {
        return ApiResult.SUCCESS;
    }
}
