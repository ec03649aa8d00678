package app.dispatch;

/**
 * Told when the API config or the server config changes; the repository posts the change.
 */
public final class ConfigChangeListener {
    public final Object repository;

    public ConfigChangeListener(Object repository) {
        this.repository = repository;
    }
}
