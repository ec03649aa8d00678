package app.dispatch;

import android.widget.Toast;

/**
 * Shows a toast of the params' text (kind 3), for its duration: 0 short, 1 long.
 */
public final class ToastDispatch implements Runnable {
    public final N4.m_2 strategy;
    public final N4.l_2 params;
    public final int kind;
    public final boolean flag;

    public ToastDispatch(N4.m_2 strategy, N4.l_2 params, int kind, boolean flag) {
        this.strategy = strategy;
        this.params = params;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        Toast.makeText(N4.n_2.b, (CharSequence) params.c, params.b == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
