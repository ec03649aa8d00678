package common;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.exceptions.Exceptions;

import store.ConfigManager;

/**
 * Small text helpers for the screens, and the failure wrapper of a direct subscribe.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** The configs as they are now; config is the server config. */
    public static ConfigManager getConfigManager() {
        return ConfigManager.snapshot();
    }

    /** The server config as it is now, in value. */
    public static ConfigManager.Holder getServerHolder() {
        return ConfigManager.getServerHolder();
    }

    /**
     * The exception a failed subscribe throws: a NullPointerException with the message and the
     * cause. Fatal errors (VirtualMachineError and the like) are thrown at once.
     */
    public static NullPointerException wrapFailure(Throwable error, String message, Throwable cause) {
        Exceptions.throwIfFatal(error);
        NullPointerException failure = new NullPointerException(message);
        failure.initCause(cause);
        return failure;
    }

    public static NullPointerException newFailure(Throwable error, String message, Throwable cause) {
        return wrapFailure(error, message, cause);
    }

    public static NullPointerException wrapNullPointer(Throwable error, String message, Throwable cause) {
        return wrapFailure(error, message, cause);
    }

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    /** The field's text without leading and trailing blanks. */
    public static String getText(EditText view) {
        return view.getText().toString().trim();
    }

    public static String getInputText(EditText view) {
        return getText(view);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** The server config (a ServerConfigBean) as it is now, in value. */
    public static ConfigManager.Holder getConfigHolder() {
        return ConfigManager.getServerHolder();
    }

    public static NullPointerException wrapError(Throwable error, String message, Throwable cause) {
        return wrapFailure(error, message, cause);
    }

    /** A tap on a view inside a row picks that row. */
    public static void dispatchItemClick(ItemSelectListener listener, recycler.ItemAdapter adapter, android.view.View view, int position) {
        listener.onItemSelected(position);
    }
}
