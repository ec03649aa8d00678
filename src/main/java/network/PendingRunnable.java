package network;

import com.calvenia.vpn.manager.init.InitManager;
import com.calvenia.vpn.ui.SplashActivity;

/** Kind 12: start-up finished before the splash screen came up again, so it goes straight on to the main screen. */
public final class PendingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PendingRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        SplashActivity activity = (SplashActivity) arg;
        if (!activity.isFinishing()) {
            activity.startMainActivity();
        }
    }
}
