package action;

/**
 * What a two-button dialog does: perform() on confirm, onCancel() on the negative button.
 */
public interface ConfirmAction {
    void perform();

    void onCancel();
}
