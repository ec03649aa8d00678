/*
 * Wraps I/O failures from the rest of the chain in a NetworkException that carries the request
 * URL, and passes EncryptionException on as it was thrown.
 */
package app.core;

import errors.EncryptionException;
import errors.NetworkException;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor.Chain;

public final class ExceptionInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) {
        try {
            Request request = chain.request();
            HttpUrl url = request.url();
            Response response;
            try {
                // Lets the IOException handler below compile.
                if (false) {
                    throw (IOException) null;
                }
                response = chain.proceed(request);
            } catch (IOException e) {
                // Rethrown as it is, so an encryption failure is not reported as a network error.
                if (e instanceof EncryptionException)
                    throw e;
                throw new NetworkException(url.toString(), e);
            }
            return response;
        } catch (Throwable t) {
            // The throwable is passed on unchanged but unchecked, since intercept declares no
            // exceptions.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
