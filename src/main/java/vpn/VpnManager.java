/*
 * Runs the VPN permission handshake and starts and stops TunService. Screens register launchers;
 * prepare subscribes on the main thread, and requestPermission succeeds at once when no consent
 * intent is needed, or else launches the dialog and parks the emitter until onPermissionResult
 * resolves it. connect and disconnect report the new state through setConnected, which notifies
 * listeners only on a real change.
 */
package vpn;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import com.github.kr328.clash.service.TunService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import base.AppContext;
import errors.ApiException;
import streams.ObserveOnStream;

/**
 * Connects and disconnects the VPN (the TunService), asking for the VPN permission first.
 */
public final class VpnManager {
    private static VpnManager instance;
    /** One permission launcher per screen that can connect. */
    public final Map<Object, ActivityResultLauncher<Intent>> launchers = new LinkedHashMap<>();
    /**
     * Notified by setConnected over a copy, so a listener can remove itself during its callback.
     */
    public final LinkedList<VpnStateListener> stateListeners = new LinkedList<>();
    public boolean connected;
    /**
     * Holds one request at a time: set in requestPermission and cleared in onPermissionResult.
     */
    private SingleEmitter<Object> pendingPermission;

    /** Asks for the VPN permission when it is not granted yet. */
    public final ObserveOnStream prepare = new ObserveOnStream(Single.create(this::requestPermission)
                                                                     .subscribeOn(AndroidSchedulers.mainThread()));

    public static synchronized VpnManager getInstance() {
        if (instance == null) {
            instance = new VpnManager();
        }
        return instance;
    }

    private void requestPermission(SingleEmitter<Object> emitter) {
        Intent intent = VpnService.prepare(AppContext.get());
        if (intent == null) {
            emitter.onSuccess(Boolean.TRUE);
            return;
        }
        ActivityResultLauncher<Intent> launcher = null;
        // Runs to the end so that the last launcher in the map's insertion order is the one used.
        for (ActivityResultLauncher<Intent> each : launchers.values()) {
            launcher = each;
        }
        if (launcher == null) {
            emitter.onError(new ApiException("VPN permission not granted", -1, null));
            return;
        }
        // Stored before launching so that onPermissionResult finds the emitter when the dialog
        // returns.
        pendingPermission = emitter;
        launcher.launch(intent);
    }

    public void onPermissionResult(boolean granted) {
        SingleEmitter<Object> emitter = pendingPermission;
        // Cleared before resolving, so a repeated or unrequested result finds null and is ignored.
        pendingPermission = null;
        if (emitter == null) return;
        if (granted) {
            emitter.onSuccess(Boolean.TRUE);
        } else {
            emitter.onError(new ApiException("VPN permission denied", -1, null));
        }
    }

    /** Starts the VPN service. */
    public void connect() {
        Context context = AppContext.get();
        Intent intent = new Intent(context, TunService.class);
        // From API 26 a background start needs startForegroundService.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        setConnected(true);
    }

    /** Stops the VPN service. */
    public ObserveOnStream disconnect() {
        return new ObserveOnStream(Single.fromCallable(() -> {
            Context context = AppContext.get();
            context.stopService(new Intent(context, TunService.class));
            setConnected(false);
            return Boolean.TRUE;
        }).subscribeOn(AndroidSchedulers.mainThread()));
    }

    public void setConnected(boolean connected) {
        // Unchanged state notifies no one; calling connect twice notifies only once.
        if (this.connected == connected) return;
        this.connected = connected;
        for (VpnStateListener listener : new ArrayList<>(stateListeners)) {
            listener.onVpnStateChanged(connected);
        }
    }
}
