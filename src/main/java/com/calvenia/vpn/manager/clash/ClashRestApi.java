package com.calvenia.vpn.manager.clash;

/**
 * The Clash engine's REST controller answers.
 */
public final class ClashRestApi {
    /** The answer of a delay test: milliseconds. */
    public static class DelayResBean {
        private long delay;

        public long getDelay() {
            return delay;
        }
    }
}
