package app.core;

import app.ui.ToastUtils;

/**
 * A toast posted to the main thread: kind 14 for a text, 15 for a string.
 */
public final class ToastTask implements Runnable {
    public final int kind;
    public final ToastUtils toasts;
    public final CharSequence text;

    public ToastTask(int kind, ToastUtils toasts, CharSequence text) {
        this.kind = kind;
        this.toasts = toasts;
        this.text = text;
    }

    @Override
    public void run() {
        ToastUtils.showToast(text);
    }
}
