package click;

import android.view.View;

import common.ThrottleClickListener;

/**
 * Passes a click on to onThrottleClick, dropping taps that follow the last accepted one too
 * closely (a double tap would otherwise send a request twice).
 */
public final class ClickDispatcher {

    /** Taps closer together than this, in milliseconds, count as one. */
    public static final long MIN_INTERVAL = 500L;

    private static long lastClickTime;

    private ClickDispatcher() {
    }

    public static void dispatch(ThrottleClickListener listener, View view) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL && lastClickTime != 0L) {
            return;
        }
        lastClickTime = now;
        listener.onThrottleClick(view);
    }
}
