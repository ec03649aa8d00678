package errors;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * An error consumer that only writes the error to the log.
 */
public class LoggingErrorHandler implements Consumer<Throwable> {
    public final int kind;

    public LoggingErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("com.calvenia.vpn", "request failed", error);
    }
}
