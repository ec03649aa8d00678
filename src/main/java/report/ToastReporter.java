package report;

/**
 * Shows errors and messages to the user.
 */
public class ToastReporter {

    /** Shows the error's message to the user (a toast). */
    public static void report(Throwable error) {
        String message = error == null ? null : error.getMessage();
        if (message == null || message.isEmpty()) {
            message = String.valueOf(error);
        }
        showText(message);
    }

    /** Shows the string resource to the user (a toast). */
    public static void showMessage(int resId) {
        showText(base.AppContext.get().getString(resId));
    }

    /** Shows the error's message to the user (a toast). */
    public static void showError(Throwable error) {
        report(error);
    }

    /** Shows the error's message to the user (a toast). */
    public void reportError(Throwable error) {
        report(error);
    }

    /** Shows the string resource to the user (a toast). */
    public void showToast(int resId) {
        showMessage(resId);
    }

    private static void showText(final CharSequence text) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
            () -> android.widget.Toast.makeText(base.AppContext.get(), text, android.widget.Toast.LENGTH_SHORT).show());
    }

    /** Records a note for crash reports (logged). */
    public static void record(Object note) {
        android.util.Log.i("ToastReporter", String.valueOf(note));
    }

    /** Shows the message resId as a toast. */
    public static void show(int resId) {
        showMessage(resId);
    }

    /** Shows the string resource as a warning to the user (a toast). */
    public void showWarning(int resId) {
        showMessage(resId);
    }

    /** Shows the message to the user (a toast). */
    public void showError(String message) {
        showText(message);
    }

    /** Shows the string resource as a notice to the user (a toast). */
    public void showInfo(int resId) {
        showMessage(resId);
    }

    /** Shows the string resource to the user (a toast). */
    public void showResource(int resId) {
        showMessage(resId);
    }
}
