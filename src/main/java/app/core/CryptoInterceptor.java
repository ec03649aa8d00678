/*
 * Encrypts request bodies and decrypts successful response bodies for OkHttp calls whose request
 * carries an enabled FlagHolder tag, and sends all other calls through untouched. Request bytes
 * are buffered, passed through Secure.encryptBytes and sent again with no media type. A 200
 * response with a body not known to be empty is read whole, decrypted and rebuilt with a new body.
 * Encryption failures become EncryptionException; decryption failures are logged with the request
 * and response details and become DecryptionException. Any throwable is passed on unchecked
 * through rethrow.
 */
package app.core;

import com.calvenia.core.Secure;

import errors.EncryptionException;
import exceptions.DecryptionException;
import locator.ServiceLocator;
import logging.LogProvider;
import logging.Logger;

import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.Interceptor.Chain;

public final class CryptoInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) {
        try {
            Request original = chain.request();
            FlagHolder flagHolder = (FlagHolder) original.tag(FlagHolder.class);

            // A missing tag, or one with enabled false, sends the call unchanged with no crypto at
            // all.
            if (flagHolder == null || !flagHolder.enabled) {
                return chain.proceed(original);
            }

            Request encrypted = original;
            RequestBody body = original.body();
            // A contentLength of -1 (unknown) still enters this branch; only a body known to be
            // empty is skipped. If the read yields no bytes, the original body is kept, but the
            // request is still rebuilt.
            if (body != null && body.contentLength() != 0L) {
                try {
                    // Read original body bytes
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    byte[] plaintext = buffer.readByteArray(buffer.size());

                    if (plaintext.length != 0) {
                        byte[] ciphertext = Secure.encryptBytes(plaintext);
                        // The encrypted body has no content type, so the media type of the
                        // original body is not carried over.
                        body = RequestBody.create(ciphertext, (MediaType) null);
                    }
                } catch (Exception e) {
                    // ExceptionInterceptor passes EncryptionException on as it is rather than
                    // wrapping it in NetworkException.
                    throw new EncryptionException(e);
                }
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.method(original.method(), body);
                encrypted = requestBuilder.build();
            }

            Response response = chain.proceed(encrypted);

            // Only status 200 is decrypted; other codes, such as 204 or 500, come back with their
            // body exactly as the server sent it.
            if (response.code() == 200) {
                ResponseBody responseBody = response.body();
                if (responseBody != null && responseBody.contentLength() != 0L) {
                    byte[] ciphertext = null;
                    try {
                        // The whole encrypted body is read into memory at once.
                        ciphertext = responseBody.bytes();
                        if (ciphertext.length != 0) {
                            byte[] plaintext = Secure.decryptBytes(ciphertext);
                            Buffer buffer = new Buffer();
                            buffer.write(plaintext, 0, plaintext.length);
                            // The new body's content length is the plaintext length, and it has no
                            // media type.
                            responseBody = ResponseBody.create(buffer, (MediaType) null, plaintext.length);
                        } else {
                            // The read body is closed, so an empty one takes its place.
                            responseBody = ResponseBody.create(ciphertext, (MediaType) null);
                        }
                        // The original response is closed before its builder copies the status and
                        // headers into the returned response.
                        response.close();
                    } catch (Secure.CryptoException e) {
                        // The log entry gathers the request method, URL and headers, the response
                        // line and headers, and the raw body decoded as UTF-8.
                        String requestInfo = "---> REQUEST\nRequest{method=" + encrypted.method() + ", url=" + encrypted.url()
                                + "}\n---> HEADERS\n" + encrypted.headers();
                        String responseInfo = "---> RESPONSE\n" + response + "\n---> HEADERS\n" + response.headers();
                        String errorDetail = "Request decrypt failed\n" + requestInfo + responseInfo + "---> BODY\n"
                                + new String(ciphertext, StandardCharsets.UTF_8) + "\n";

                        LogProvider logService = ServiceLocator.get(LogProvider.class);
                        logService.log("com.calvenia.datacenter.http.HttpCryptoInterceptor",
                                "========================================================================\n"
                                        + errorDetail
                                        + "========================================================================", e);

                        // Thrown after logging, so the caller still sees the failure while the log
                        // keeps its context.
                        throw new DecryptionException(e);
                    }
                    Response.Builder responseBuilder = response.newBuilder();
                    responseBuilder.body(responseBody);
                    response = responseBuilder.build();
                }
            }

            return response;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable leave without a throws clause, and the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
