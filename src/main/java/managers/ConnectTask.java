/*
 * Wraps a VPN connect call as a Callable so an executor or stream can run it; call starts
 * manager.connect and then reports TRUE.
 */
package managers;

import java.util.concurrent.Callable;

import vpn.VpnManager;

/**
 * kind 8: connects the VPN once the permission step is done.
 */
public final class ConnectTask implements Callable<Object> {
    public final int kind;
    public final VpnManager manager;
    public final Object owner;

    public ConnectTask(int kind, VpnManager manager, Object owner) {
        this.kind = kind;
        this.manager = manager;
        this.owner = owner;
    }

    @Override
    public Object call() {
        // Any exception from connect leaves call unreturned; TRUE comes only after connect
        // returns.
        manager.connect();
        return Boolean.TRUE;
    }
}
