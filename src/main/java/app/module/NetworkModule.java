package app.module;

import app.core.CryptoInterceptor;
import app.core.ExceptionInterceptor;
import app.core.HeaderInterceptor;
import app.core.ServerTimeInterceptor;
import app.http.HttpClient;
import app.task.DisposableTask;


import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP client: one OkHttpClient with the app's four interceptors, and the API address.
 * The address is the system property "calvenia.api.base" when set, else the local backend.
 * <p>
 * What the API sees: every request of RequestBuilder carries the common headers (terminal,
 * timestamp, channelcode, versioncode, platform, lang, bundleid, brand, model, osversion, screen,
 * and "token" once logged in); its body (JSON of params, POST) is encrypted with
 * com.calvenia.core.Secure and a 200 answer's body must be encrypted the same way. The answer is
 * the envelope {ret, msg, data}, ret 0 on success; a "timestamp" answer header (ms) sets the
 * server clock.
 */
public class NetworkModule implements HttpClient {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8686";
    public static final String CHANNEL_CODE = "official";
    public static final String PLATFORM = "android";

    private static OkHttpClient client;

    public static String baseUrl() {
        String url = System.getProperty("calvenia.api.base");
        return url == null || url.isEmpty() ? DEFAULT_BASE_URL : url;
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new ExceptionInterceptor())
                    .addInterceptor(new HeaderInterceptor(CHANNEL_CODE, PLATFORM))
                    .addInterceptor(new CryptoInterceptor())
                    .addInterceptor(new ServerTimeInterceptor())
                    .build();
        }
        return client;
    }

    /** Builds the client (off the main thread) and emits TRUE (RegisterRequest reads a Boolean). */
    @Override
    public DisposableTask prepare() {
        return new DisposableTask(Single.fromCallable(() -> {
            client();
            return Boolean.TRUE;
        }));
    }
}
