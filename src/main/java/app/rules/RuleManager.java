package app.rules;

import locator.ServiceLocator;
import logging.LogProvider;

/**
 * Keeps one Clash rule list up to date; start() begins its download once.
 */
public abstract class RuleManager {
    public final String tag;
    public volatile boolean started;

    protected RuleManager(String tag) {
        this.tag = tag;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        ServiceLocator.get(LogProvider.class).info(tag, "start");
    }
}
