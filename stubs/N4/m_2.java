// Stand-in for Toaster's ToastStrategy (com.hjq.toast, obfuscated N4.m_2): d = the main-thread
// handler, c = the token of pending toasts.
package N4;

import android.os.Handler;
import android.os.Looper;

public class m_2 {
    public static final Handler d = new Handler(Looper.getMainLooper());
    public final Object c = new Object();
}
