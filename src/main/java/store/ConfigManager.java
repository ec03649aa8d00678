package store;

/**
 * Holds the configurations the server hands out, each in the value of its holder instance:
 * apiConfig() the API config (ConfigBean: register modes, verification, invite rules, mail
 * filter), serverConfig() the server config (ServerConfigBean: legal pages, website, ...). Both
 * stay null until they are loaded.
 */
public final class ConfigManager {
    private static final ConfigManager API = new ConfigManager();
    private static final ConfigManager SERVER = new ConfigManager();

    public volatile Object data;

    /** In a snapshot(): the server config, a ServerConfigBean. */
    public volatile Object config;

    /** A holder instance's value (apiConfig(), serverConfig()). */
    public volatile Object value;

    /** Who a holder instance tells about a new value. */
    public volatile Object listener;

    private ConfigManager() {
    }

    /** The configs as they are now (see snapshot()): data the API config. */
    public static ConfigManager getInstance() {
        return snapshot();
    }

    /** The holder of the API config (a ConfigBean). */
    public static ConfigManager apiConfig() {
        return API;
    }

    /** The holder of the server config (a ServerConfigBean). */
    public static ConfigManager serverConfig() {
        return SERVER;
    }

    /** The configs as they are now: data the API config, config the server config. */
    public static ConfigManager snapshot() {
        ConfigManager copy = new ConfigManager();
        copy.data = API.value;
        copy.config = SERVER.value;
        return copy;
    }

    /** The API config as it is now. */
    public static Holder getHolder() {
        return new Holder(API.value);
    }

    /** The server config as it is now. */
    public static Holder getServerHolder() {
        return new Holder(SERVER.value);
    }

    /** A value read from the manager. */
    public static final class Holder {
        public final Object value;

        public Holder(Object value) {
            this.value = value;
        }
    }

    private static final ConfigManager USER_SETTING = new ConfigManager();
    private static final ConfigManager LISTENERS = new ConfigManager();
    private static final ConfigManager CALLBACK = new ConfigManager();

    static {
        LISTENERS.data = new java.util.LinkedList();
    }

    /** For the user-setting proxy: whose settings data holds. */
    public volatile long userId;

    /** The logged-in user's settings (data: a UserSettingInfo, userId: its owner). */
    public static ConfigManager getUserSettingProxy() {
        return USER_SETTING;
    }

    /** The config listeners (data: a LinkedList). */
    public static ConfigManager getListenerProxy() {
        return LISTENERS;
    }

    /** The config callback (data). */
    public static ConfigManager getCallbackProxy() {
        return CALLBACK;
    }

    private static final ConfigManager CACHED = new ConfigManager();

    /** The cached holder (value and listener), cleared at the end of a config chain. */
    public static ConfigManager cachedHolder() {
        return CACHED;
    }

    private static final ConfigManager ACCOUNT_INFO = new ConfigManager();

    /** The holder of the account info (an AccountInfoBean) as last loaded. */
    public static ConfigManager accountInfo() {
        return ACCOUNT_INFO;
    }

    /** Stores a new value in this holder. */
    public void save(Object value) {
        this.value = value;
    }
}
