package uikit;

/**
 * Told when a dialog shown by a DialogPresenter is dismissed.
 */
public interface DismissCallback {
    void onDismiss();
}
