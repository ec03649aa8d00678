package app.dialog;

/**
 * Receives the two buttons of a ConfirmDialog.
 */
public interface DialogListener {
    void onDialogConfirm(ConfirmDialog dialog);

    void onDialogCancel(ConfirmDialog dialog);
}
