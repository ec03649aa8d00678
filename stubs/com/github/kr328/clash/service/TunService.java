// Stand-in for the Clash engine's VPN service (com.github.kr328.clash.service.TunService), which is
// not available. It runs no tunnel: while started it serves the engine's REST controller
// (ClashRestController) with the controller address and secret of the config file the app wrote.
package com.github.kr328.clash.service;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

import java.io.File;

public class TunService extends VpnService {
    /** Whether the service is started. */
    public static volatile boolean running;
    private ClashRestController controller;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            android.app.NotificationManager manager = getSystemService(android.app.NotificationManager.class);
            manager.createNotificationChannel(new android.app.NotificationChannel("vpn", "VPN", android.app.NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new android.app.Notification.Builder(this, "vpn")
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("VPN")
                .build());
        }
        if (controller == null) {
            controller = new ClashRestController(new File(getFilesDir(), "clash/config.yaml"));
            controller.start();
        }
        running = true;
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        running = false;
        if (controller != null) {
            controller.stop();
            controller = null;
        }
        super.onDestroy();
    }
}
