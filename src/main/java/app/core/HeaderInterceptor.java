/*
 * Adds a fixed set of client headers to OkHttp requests tagged with CommonHeadersTag: terminal,
 * timestamp, channel and version codes, platform, language, package name, device brand and model,
 * OS version and screen size, then any extra headers from RequestState. Device values are read
 * once in the constructor, while the timestamp, language and extra headers are read again for each
 * request. Requests without the tag are sent as they are.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.view.WindowManager;

import common.AppContext;
import state.RequestState;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor.Chain;

/**
 * 通用请求参数拦截器，仅为带有 {@link CommonHeadersTag} 标记的请求注入 HTTP 通用请求参数。<br/>
 * <p>
 * 注意：相同的参数名如果重复添加，保留后添加的，如 {@link Headers.Builder#set} 的说明
 */
public final class HeaderInterceptor implements Interceptor {

    public final String channelCode;
    public final String versionCode;
    public final String platform;
    public final String packageName;
    public final String brand;
    public final String model;
    public final String osVersion;
    public final String screenSize;

    /**
     * getRealSize gives the full display size, including areas used by system bars; a 1080 by 2400
     * display gives "1080*2400", and width or height is -1 when no WindowManager is available.
     */
    public HeaderInterceptor(String channelCode, String platform) {
        this.packageName = AppContext.getContext().getPackageName();
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        this.osVersion = "Android " + Build.VERSION.RELEASE;

        StringBuilder sb = new StringBuilder();
        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = -1;
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            screenWidth = point.x;
        }
        sb.append(screenWidth).append("*");

        int screenHeight = -1;
        windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            screenHeight = point.y;
        }
        sb.append(screenHeight);
        this.screenSize = sb.toString();

        this.channelCode = channelCode;
        this.versionCode = String.valueOf(AppContext.getVersionCode());
        this.platform = platform;
    }

    @Override
    public final Response intercept(Chain chain) throws java.io.IOException {
        Request original = chain.request();
        // The common headers are added only when CommonHeadersTag is present; untagged requests go
        // through unchanged.
        CommonHeadersTag commonHeadersTag = (CommonHeadersTag) original.tag(CommonHeadersTag.class);
        if (commonHeadersTag == null) {
            return chain.proceed(original);
        }

        // set replaces a header of the same name, so the later value wins. The extraHeaders loop
        // below therefore overrides any fixed header it repeats.
        Headers.Builder builder = original.headers().newBuilder();
        builder.set("terminal", "Android");
        EventHub hub = EventHub.getInstance();
        long currentTimeMillis;
        // With an offset from ServerTimeInterceptor, the timestamp follows the server clock, and
        // changes to the device wall clock do not affect it; an offset of 1,000,000 with
        // elapsedRealtime 5,000 gives 1,005,000.
        if (hub.serverTimeOffset == null) {
            currentTimeMillis = System.currentTimeMillis();
        } else {
            currentTimeMillis = hub.serverTimeOffset + SystemClock.elapsedRealtime();
        }
        builder.set("timestamp", String.valueOf(currentTimeMillis));
        builder.set("channelcode", channelCode);
        builder.set("versioncode", versionCode);
        builder.set("platform", platform);

        Locale locale = AppContext.getLocale();
        String language = locale.getLanguage();
        String paramLang;
        // Only Chinese locales keep their language: Hong Kong and Taiwan get zh-HK and zh-TW,
        // other countries plain zh, and every other language, such as fr or ja, is sent as en.
        if (language.startsWith("zh")) {
            if ("HK".equals(locale.getCountry()))
                language = "zh-HK";
            else if ("TW".equals(locale.getCountry()))
                language = "zh-TW";
            else
                language = "zh";
            paramLang = language;
        } else {
            paramLang = "en";
        }
        builder.set("lang", paramLang);

        builder.set("bundleid", packageName);
        builder.set("brand", brand);
        builder.set("model", model);
        builder.set("osversion", osVersion);
        builder.set("screen", screenSize);

        // Iterating a ConcurrentHashMap does not throw when other threads change it during the
        // loop, though those changes may or may not be seen.
        ConcurrentHashMap<String, String> extraHeaders = (ConcurrentHashMap<String, String>) RequestState.getState().extraHeaders;
        for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
            builder.set(header.getKey(), header.getValue());
        }

        Headers modifiedHeaders = builder.build();
        Request.Builder requestBuilder = original.newBuilder();
        // headers() replaces the whole header set, so the original headers survive only because
        // the builder started from them.
        requestBuilder.headers(modifiedHeaders);
        Request modifiedRequest = requestBuilder.build();
        return chain.proceed(modifiedRequest);
    }
}
