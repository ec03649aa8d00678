package dialog;

/**
 * Receives the two buttons of an AbsDialog.
 */
public interface DialogListener {
    void onConfirm(AbsDialog dialog);

    void onNegative(AbsDialog dialog);
}
