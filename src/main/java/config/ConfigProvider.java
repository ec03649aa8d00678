package config;

import com.calvenia.centralhub.services.config.beans.DataBean;

/**
 * The app's own settings, bundled with it: whether the privacy dialog must be accepted, and the
 * defaults used until the server config says otherwise.
 */
public class ConfigProvider {
    private final Config config = new Config();
    private final Defaults defaults = new Defaults();

    public Config getConfig() {
        return config;
    }

    public Defaults defaults() {
        return defaults;
    }

    public static class Config {
        public boolean isNeedCheckPrivacy() {
            return true;
        }
    }

    public static class Defaults {
        private final DataBean.SalesiqConfig salesiq = new DataBean.SalesiqConfig();

        /** The default customer-service chat widget (no widget code of its own). */
        public DataBean.SalesiqConfig getSalesiq() {
            return salesiq;
        }
    }
}
