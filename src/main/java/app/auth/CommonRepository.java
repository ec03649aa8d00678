package app.auth;

import app.dispatch.ConfigChangeListener;
import app.repository.BaseRepository;
import store.ConfigManager;

/**
 * The common data (API config, server config); their changes are posted on its event bus.
 */
public final class CommonRepository extends BaseRepository {
    private static CommonRepository instance;

    public static synchronized CommonRepository getInstance() {
        if (instance == null) {
            instance = new CommonRepository();
            ConfigChangeListener listener = new ConfigChangeListener(instance);
            ConfigManager.apiConfig().listener = listener;
            ConfigManager.serverConfig().listener = listener;
        }
        return instance;
    }
}
