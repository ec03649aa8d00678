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

    /** The dialog on screen, if one is showing. */
    public static Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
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
