package store;

/**
 * Told when the saved settings change.
 */
public interface ChangeListener {
}
