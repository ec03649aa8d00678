package app.listener;

/**
 * Told about a completed login.
 */
public interface LoginListener {
}
