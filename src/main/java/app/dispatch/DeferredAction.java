/*
 * Wraps a target object and an int mode so that one class can act as several listener types. Each
 * callback checks the mode, casts target to the type that mode expects and does nothing for every
 * other mode. The work covers reloading servers once config is loaded, storing a fetched server
 * list, forwarding a code together with the current connection state, and restarting and rebinding
 * the tun service. When the restart or rebind fails, an error handler is posted to the top
 * activity.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.auth.RouteController;
import app.clash.ServerLoader;
import app.clash.ServerSelection;
import app.clash.TunConnection;
import app.creator.CallbackHandler;
import app.creator.ModeHandler;
import locator.ServiceLocator;
import logging.LogProvider;
import manager.ConnectionManager;
import logging.Logger;
import app.threads.TopActivityRunner;
import base.AppContext;
import app.vpn.TunStateWatcher;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.vpn.manager.clash.ClashConfigManager;
import com.calvenia.vpn.manager.init.InitConsumer;
import com.github.kr328.clash.service.TunService;

public final class DeferredAction {
    /**
     * Chooses which callback acts. target must be the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int mode;
    public final Object target;

    public DeferredAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public void run() {
        switch (this.mode) {
            case 2:
                ((Logger) ServiceLocator.get(LogProvider.class)).info("com.calvenia.vpn.manager.clash.ClashServerManager", "onConfigLoaded");
                ((ServerLoader) this.target).reload();
                return;
            case 3: {
                // This action removes itself from the state listeners first, so this restart
                // attempt runs once per registration.
                ClashConfigManager.getInstance().stateListeners.remove(this);
                TunStateWatcher watcher = (TunStateWatcher) this.target;
                if (((TunConnection) watcher.connection).active) {
                    ((Logger) ServiceLocator.get(LogProvider.class)).warn("com.calvenia.vpn.manager.clash.ClashStateManager", "Try restart tun service");
                    Context context = AppContext.get();
                    Intent intent = new Intent(AppContext.get(), TunService.class);
                    InitConsumer consumer;
                    // API 26 and above need startForegroundService to start a service from the
                    // background. A null ComponentName means the service was not found, and it is
                    // treated as a restart failure.
                    if ((Build.VERSION.SDK_INT >= 26 ? context.startForegroundService(intent) : context.startService(intent)) == null) {
                        ((Logger) ServiceLocator.get(LogProvider.class)).error("com.calvenia.vpn.manager.clash.ClashStateManager", "Restart tun service failed");
                        // The handler is created lazily on the first failure and shared through
                        // ModeHandler.instance. It is the app.creator CallbackHandler, not the
                        // class of that name in this package.
                        if (ModeHandler.instance == null) {
                            ModeHandler.instance = new CallbackHandler(14);
                        }
                        CallbackHandler handler = ModeHandler.instance;
                        handler.getClass();
                        consumer = new InitConsumer(handler, 2);
                    } else {
                        ((Logger) ServiceLocator.get(LogProvider.class)).info("com.calvenia.vpn.manager.clash.ClashStateManager", "Restart tun service success");
                        ((Logger) ServiceLocator.get(LogProvider.class)).warn("com.calvenia.vpn.manager.clash.ClashStateManager", "Try rebind tun service");
                        TunConnection connection = (TunConnection) watcher.connection;
                        // The old binding is dropped before rebinding with the same
                        // ServiceConnection.
                        context.unbindService(connection.serviceConnection);
                        // bound keeps the bindService result, which decides between the success
                        // log and the failure path.
                        connection.bound = AppContext.get().bindService(new Intent(AppContext.get(), TunService.class), connection.serviceConnection, Context.BIND_AUTO_CREATE);
                        if (connection.bound) {
                            ((Logger) ServiceLocator.get(LogProvider.class)).info("com.calvenia.vpn.manager.clash.ClashStateManager", "Rebind tun service success");
                            return;
                        }
                        ((Logger) ServiceLocator.get(LogProvider.class)).error("com.calvenia.vpn.manager.clash.ClashStateManager", "Rebind tun service failed");
                        if (ModeHandler.instance == null) {
                            ModeHandler.instance = new CallbackHandler(14);
                        }
                        CallbackHandler handler = ModeHandler.instance;
                        handler.getClass();
                        consumer = new InitConsumer(handler, 2);
                    }
                    // Both failure paths reach this post; a successful rebind has already
                    // returned.
                    TopActivityRunner.post(consumer);
                }
                return;
            }
            default:
                return;
        }
    }

    public final void onReady() {
    }

    public void onServersLoaded(ServersBean serversBean) {
        switch (this.mode) {
            case 1: {
                ServerSelection selection = (ServerSelection) this.target;
                // The list is stored before update() so the selection recomputes from the new
                // servers.
                selection.servers = serversBean;
                selection.update();
                return;
            }
            default:
                return;
        }
    }

    public final void onServersFailed(ServersBean serversBean) {
    }

    public void onCode(int code) {
        switch (this.mode) {
            case 0: {
                RouteController.getInstance().getClass();
                // The connection state is read at call time and passed with the code to the
                // tracker.
                int state = ConnectionManager.getInstance().state;
                ((ConnectionStateTracker) this.target).update(state, code);
                return;
            }
            default:
                return;
        }
    }

    public final void onCodeFailed(int code) {
    }
}
