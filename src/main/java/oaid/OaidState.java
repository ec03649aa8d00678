package oaid;

import api.ApiResult;

/**
 * The OAID lookup: initialized once the certificate was loaded.
 */
public class OaidState {
    public static final OaidState instance = new OaidState();
    public volatile boolean initialized;

    /** The step result once the certificate text was read. */
    public static Object toResult(java.io.InputStream cert) {
        return ApiResult.SUCCESS;
    }
}
