package app.core;

import com.calvenia.core.Secure;

import errors.EncryptionException;
import exceptions.DecryptionException;
import locator.ServiceLocator;
import logging.LogProvider;
import services.DefaultLogProvider;

import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.RequestBody$Companion$toRequestBody$2;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ResponseBody$Companion$asResponseBody$1;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Encrypts request bodies and decrypts 200 responses, but only for requests tagged with an enabled
 * FlagHolder. Every other request passes through untouched.
 */
public final class CryptoInterceptor implements Interceptor {

    @Override
    public final Response a(RealInterceptorChain chain) {
        try {
            Request original = chain.e;
            FlagHolder flagHolder = (FlagHolder) original.b(FlagHolder.class);

            // With no tag, or with the flag off, the original request is forwarded unchanged.
            if (flagHolder == null || !flagHolder.enabled) {
                return chain.b(original);
            }

            Request encrypted = original;
            RequestBody body = original.d;
            // A null body or one reporting length 0 is sent as is and never read.
            if (body != null && body.a() != 0L) {
                try {
                    // Read original body bytes
                    w6.g buffer = new w6.g();
                    body.c(buffer);
                    byte[] plaintext = buffer.V(buffer.b);

                    // An empty plaintext keeps the original body, although the request is still
                    // rebuilt below.
                    if (plaintext.length != 0) {
                        byte[] ciphertext = Secure.encryptBytes(plaintext);
                        body = new RequestBody$Companion$toRequestBody$2(null, ciphertext.length, ciphertext, 0);
                    }
                } catch (Exception e) {
                    // Any failure while reading or encrypting surfaces as EncryptionException.
                    // ExceptionInterceptor rethrows that type as is instead of wrapping it in
                    // NetworkException.
                    throw new EncryptionException(e);
                }
                Request.Builder requestBuilder = original.a();
                // Keeps the original method while swapping in the encrypted body.
                requestBuilder.c(original.b, body);
                encrypted = requestBuilder.a();
            }

            Response response = chain.b(encrypted);

            // Only status 200 is decrypted; any other status reaches the caller with its body as
            // received.
            if (response.d == 200) {
                ResponseBody responseBody = response.g;
                if (responseBody != null && responseBody.o() != 0L) {
                    byte[] ciphertext = null;
                    try {
                        ciphertext = responseBody.k();
                        if (ciphertext.length != 0) {
                            byte[] plaintext = Secure.decryptBytes(ciphertext);
                            w6.g buffer = new w6.g();
                            buffer.c0(plaintext, 0, plaintext.length);
                            responseBody = new ResponseBody$Companion$asResponseBody$1(null, plaintext.length, buffer);
                        }
                        // The original response is closed once its bytes are read, because the
                        // replacement body is built from a separate buffer.
                        response.close();
                    } catch (Secure.CryptoException e) {
                        // Logs the request line, the headers and the raw response body as UTF-8
                        // before rethrowing, so payloads that cannot be decrypted can be
                        // inspected.
                        String requestInfo = "---> REQUEST\nRequest{method=" + encrypted.b + ", url=" + encrypted.a
                                + "}\n---> HEADERS\n" + encrypted.c;
                        String responseInfo = "---> RESPONSE\n" + response + "\n---> HEADERS\n" + response.f;
                        String errorDetail = "Request decrypt failed\n" + requestInfo + responseInfo + "---> BODY\n"
                                + new String(ciphertext, StandardCharsets.UTF_8) + "\n";

                        LogProvider logService = (LogProvider) ServiceLocator.get(LogProvider.class);
                        ((DefaultLogProvider) logService).log("com.calvenia.datacenter.http.HttpCryptoInterceptor",
                                "========================================================================\n"
                                        + errorDetail
                                        + "========================================================================", e);

                        throw new DecryptionException(e);
                    }
                    // Rebuilding keeps the original status and headers but attaches the decrypted
                    // body.
                    Response.Builder responseBuilder = response.p();
                    responseBuilder.g = responseBody;
                    response = responseBuilder.a();
                }
            }

            return response;
        } catch (Throwable t) {
            // Checked exceptions escape without being declared on this method.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
