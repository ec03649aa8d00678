/*
 * Estimates the server clock from each response's timestamp header and stores its offset from
 * elapsedRealtime in EventHub, where HeaderInterceptor reads it.
 */
package app.core;

import android.os.SystemClock;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Interceptor.Chain;

public final class ServerTimeInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws java.io.IOException {
        long requestSendTimeMillis = SystemClock.elapsedRealtime();
        Response response = chain.proceed(chain.request());

        String timestamp = response.header("timestamp");
        if (timestamp != null) {
            long timestampMillis = 0;
            try {
                timestampMillis = Long.parseLong(timestamp);
            } catch (NumberFormatException ignore) {
            }
            // A missing, unparsable, zero or negative timestamp leaves the stored offset
            // unchanged.
            if (timestampMillis > 0) {
                long responseRecvTimeMillis = SystemClock.elapsedRealtime();
                // Sent at elapsed 10,000, received at 10,400, server stamp 5,000,000: the estimate
                // is 5,000,200 and the offset is 4,989,800.
                long timestampMillisEstimate = timestampMillis + (responseRecvTimeMillis - requestSendTimeMillis) / 2; // 估算为服务器 RTT 返回时的当前时间
                EventHub.getInstance().serverTimeOffset = timestampMillisEstimate - responseRecvTimeMillis;
            }
        }

        return response;
    }
}
