package app.common;

import android.view.View;

import app.adapter.QuickAdapter;

/**
 * The failure of a direct subscribe, and the click on a view inside a row.
 */
public final class StringFormatter {
    public static NullPointerException wrapFailure(Throwable error, String message, Throwable cause) {
        return common.StringFormatter.wrapFailure(error, message, cause);
    }

    /** A tap on a view inside a row counts as a tap on the row. */
    public static void dispatchChildClick(ItemListener listener, QuickAdapter adapter, View view, int position) {
        listener.onItemSelected(position);
    }
}
