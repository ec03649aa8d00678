package app.confirm;

/**
 * Told whether the user confirmed or cancelled a dialog.
 */
public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
