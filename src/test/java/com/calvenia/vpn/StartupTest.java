/*
 * Drives the app's launch under Robolectric. The launcher intent builds SplashActivity, and a
 * polling loop lets start-up run against the local backend while it accepts each dialog start-up
 * raises. The test then checks that start-up finished, that the statement dialog was among those
 * shown, and that MainActivity was started next.
 */
package com.calvenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.calvenia.vpn.manager.init.InitManager;
import com.calvenia.vpn.ui.SplashActivity;
import com.calvenia.vpn.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher starts the splash screen, the nine start-up steps run against the backend, MainActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Before
    public void setUp() {
        AppDriver.startServer();
        AppDriver.resetApp();
    }

    /** Runs start-up from the launcher, confirming each dialog; returns the dialogs' first texts. */
    static List<String> runStartup(SplashActivity splash) {
        List<String> dialogs = new ArrayList<>();
        // Twenty-second wall-clock cap, so a step that never finishes ends the loop and the
        // assertion reports the step reached.
        long end = System.currentTimeMillis() + 20000;
        while (!InitManager.getInstance().finished && System.currentTimeMillis() < end) {
            AppDriver.settle(100);
            Dialog d = AppDriver.showingDialog();
            if (d != null) {
                // Records only the first text of each dialog, then presses its OK button.
                dialogs.add(AppDriver.texts(d.getWindow().getDecorView()).get(0));
                AppDriver.clickDialogButton("OK");
            }
        }
        return dialogs;
    }

    @Test
    public void launcherRunsStartupAndOpensMain() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        List<String> dialogs = runStartup(splash);
        // currentStep in the message tells which step stalled when the loop timed out.
        assertTrue("start-up stopped at step " + InitManager.getInstance().currentStep + ", dialogs: " + dialogs, InitManager.getInstance().finished);
        assertTrue(dialogs.contains(splash.getString(R.string.startup_statement_title)));
        Activity next = AppDriver.followStartedActivity(splash);
        assertEquals(MainActivity.class, next.getClass());
    }
}
