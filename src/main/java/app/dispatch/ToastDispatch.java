/*
 * When run, shows one platform toast, taking its text and its length from the params.
 */
package app.dispatch;

import com.hjq.toast.ToastParams;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.Toaster;

import android.widget.Toast;

/**
 * Shows a toast of the params' text (kind 3), for its duration: 0 short, 1 long.
 */
public final class ToastDispatch implements Runnable {
    public final ToastStrategy strategy;
    public final ToastParams params;
    public final int kind;
    public final boolean flag;

    public ToastDispatch(ToastStrategy strategy, ToastParams params, int kind, boolean flag) {
        this.strategy = strategy;
        this.params = params;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Any duration other than 1, such as 0 or 2, gives LENGTH_SHORT. The context is the
        // application object held by Toaster.
        Toast.makeText(Toaster.application, (CharSequence) params.text, params.duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
