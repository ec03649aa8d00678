package app.core;

/**
 * Request tag: HeaderInterceptor adds the common headers to requests that carry it.
 */
public final class CommonHeadersTag {
}
