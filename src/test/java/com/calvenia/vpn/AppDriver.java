package com.calvenia.vpn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user would: starts the backend stand-in, runs screens, answers dialogs. */
public final class AppDriver {
    public static BackendServer server;

    public static BackendServer startServer() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("calvenia.api.base", server.baseUrl());
        return server;
    }

    /** Starts the app from the launcher with a fresh store and start-up, answers its dialogs and returns the main screen. */
    public static com.calvenia.vpn.ui.main.MainActivity startApp() throws ClassNotFoundException {
        startServer();
        resetApp();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        com.calvenia.vpn.ui.SplashActivity splash = Robolectric.buildActivity(com.calvenia.vpn.ui.SplashActivity.class, launch).setup().get();
        StartupTest.runStartup(splash);
        Activity main = followStartedActivity(splash);
        settle(300);
        return (com.calvenia.vpn.ui.main.MainActivity) main;
    }

    /** Starts the app and logs the account in (password "secret123"). */
    public static com.calvenia.vpn.ui.main.MainActivity startApp(String account) throws ClassNotFoundException {
        com.calvenia.vpn.ui.main.MainActivity main = startApp();
        login(null, account, "secret123");
        return main;
    }

    /**
     * Logs in through the form of the login screen login, or of a new one when it is null (the
     * account is made on the backend stand-in if it is new).
     */
    public static void login(Activity login, String account, String password) {
        startServer();
        if (server.users.stream().noneMatch(u -> account.equals(u.email) || account.equals(u.phone))) server.addUser(account, password);
        Activity screen = login != null ? login : Robolectric.buildActivity(com.calvenia.vpn.ui.login.LoginActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.account_edit)).setText(account);
        ((TextView) screen.findViewById(R.id.login_password_edit)).setText(password);
        click(screen.findViewById(R.id.login_button));
        if (!waitFor(screen::isFinishing)) throw new AssertionError("login failed: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        settle(300);
    }

    /** Lets the app run until the condition holds or five seconds are up; returns the condition. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            settle(100);
        }
        return condition.getAsBoolean();
    }

    /** Taps a view a second after the last tap (ClickDispatcher drops taps closer than 500 ms) and lets the app answer. */
    public static void click(View v) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        v.performClick();
        settle(600);
    }

    /** Clicks a view of from and returns the screen that click started. */
    public static Activity clickAndFollow(Activity from, View v) throws ClassNotFoundException {
        click(v);
        return followStartedActivity(from);
    }

    /** Opens the Mine page (page 2) of the main screen and returns the screen its row rowId starts. */
    public static Activity openFromMine(Activity main, int rowId) throws ClassNotFoundException {
        click(main.findViewById(R.id.layout_fourth_button));
        settle(300);
        return clickAndFollow(main, main.findViewById(rowId));
    }

    /** A first start: empty stores, start-up not run, the daily statement not shown yet. */
    public static void resetApp() {
        ShadowMMKV.reset();
        com.calvenia.vpn.manager.init.InitManager.instance = null;
        store.AppInfoStore.getInstance().appInfo.setLastShowStatementTime(0);
        notice.DeviceState.getInstance().initialized = false;     // start-up loads the notices again
        resetClickThrottle();
    }

    /** Lets the main looper and the io threads run until nothing moves for a while, or the time is up. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Like settle, but the fake clock moves too, so animations and delayed posts (pull to refresh) run. */
    public static void settleClock(long millis) {
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            settle(20);
        }
    }

    /** Forgets the last accepted tap: the clock starts again in every test, the throttle's static time does not. */
    public static void resetClickThrottle() {
        org.robolectric.util.ReflectionHelpers.setStaticField(click.ClickDispatcher.class, "lastClickTime", 0L);
    }

    /** The text of the QR code in the picture (zxing). */
    public static String qrText(android.graphics.Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    /** The dialog on screen, if one is showing. */
    public static Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) return d;
        List<Dialog> shown = ShadowDialog.getShownDialogs();     // a dismissed loading dialog may be the latest
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    /** Clicks the button of the showing dialog whose text is label. */
    public static void clickDialogButton(String label) {
        Dialog d = showingDialog();
        for (View v : views(d.getWindow().getDecorView())) {
            if (v instanceof Button && label.equalsIgnoreCase(((Button) v).getText().toString())) {
                v.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no button " + label + " in " + texts(d.getWindow().getDecorView()));
    }

    /** Starts the activity the given one started last, the way the system would. */
    public static Activity followStartedActivity(Activity from) throws ClassNotFoundException {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    public static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(views(g.getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts the user sees under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }
}
