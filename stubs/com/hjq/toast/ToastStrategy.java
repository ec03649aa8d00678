// Stand-in for Toaster's ToastStrategy (com.hjq.toast, obfuscated): HANDLER = the main-thread
// handler, messageToken = the token of pending toasts.
package com.hjq.toast;

import android.os.Handler;
import android.os.Looper;

public class ToastStrategy {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public final Object messageToken = new Object();
}
