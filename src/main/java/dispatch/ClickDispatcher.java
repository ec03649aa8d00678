package dispatch;

import android.view.View;

import common.ThrottleClickListener;
import store.ConfigManager;

/**
 * Click throttling and the API config for the home page.
 */
public final class ClickDispatcher {
    public static void dispatch(ThrottleClickListener listener, View view) {
        click.ClickDispatcher.dispatch(listener, view);
    }

    /** The API config (a ConfigBean) in value. */
    public static ConfigManager.Holder getConfigHolder() {
        return ConfigManager.getHolder();
    }
}
