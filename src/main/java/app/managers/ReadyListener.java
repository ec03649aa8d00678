package app.managers;

import app.listener.ListenerRegistry;
import manager.AccountManager;
import manager.ConnectionManager;
import notice.DeviceState;

/**
 * Reloads one part of the data center when the network becomes ready: 0 the account, 1 the
 * device ids, 2 the servers, 3 the notices.
 */
public final class ReadyListener {
    public final Object target;
    public final int kind;

    public ReadyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onReady() {
        switch (kind) {
            case 0:
                ((AccountManager) target).refresh();
                return;
            case 1:
                ((ListenerRegistry) target).load();
                return;
            case 2:
                ((ConnectionManager) target).refresh(false);
                return;
            default:
                ((DeviceState) target).refresh();
                return;
        }
    }
}
