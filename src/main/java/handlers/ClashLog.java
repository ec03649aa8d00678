/*
 * Writes info and error lines, under the config manager's tag, through the LogProvider that the
 * service locator returns.
 */
package handlers;

import locator.ServiceLocator;
import logging.LogProvider;

/**
 * The VPN config log.
 */
final class ClashLog {
    static final String TAG = "com.calvenia.vpn.manager.clash.ClashConfigManager";

    static void info(String message) {
        ServiceLocator.get(LogProvider.class).info(TAG, message);
    }

    static void error(String message, Throwable error) {
        ServiceLocator.get(LogProvider.class).error(TAG, message, error);
    }
}
