package app.clash;

/**
 * Loads the server list again when the Clash config has been loaded.
 */
public abstract class ServerLoader {
    public abstract void reload();
}
