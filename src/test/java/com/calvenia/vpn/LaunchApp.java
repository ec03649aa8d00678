/*
 * Boots the app as the launcher would and reports what it shows, for a manual run rather than the
 * test suite. It resolves the launcher activity through the package manager, and
 * StartupTest.runStartup answers the start-up dialogs. It then follows to the next screen, prints
 * that screen's visible texts and renders it into a PNG. main runs the same test through JUnitCore
 * and turns the result into the process exit code.
 */
package com.calvenia.vpn;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calvenia.vpn.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program under Robolectric: the backend stand-in, then the manifest's launcher activity;
 * prints what each screen and dialog shows and writes target/screenshots/main.png.
 * Run: mvn -B test -Dtest=LaunchApp  (surefire's *Test pattern leaves it out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    /**
     * NATIVE graphics mode makes the draw below produce real pixels, and the qualifiers fix the
     * screen size.
     */
    @Test
    public void launch() throws Exception {
        System.out.println("backend stand-in: " + AppDriver.startServer().baseUrl());
        // setPackage limits the query to this app's own launcher activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match; this throws if the manifest declares no launcher activity.
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        // Cast to SplashActivity because runStartup takes one; this fails if the launcher activity
        // is another class.
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                main.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
        System.out.println("screen " + name + ": " + AppDriver.texts(splash.getWindow().getDecorView()));
        // runStartup returns the dialog texts it accepted.
        for (String dialog : StartupTest.runStartup(splash)) {
            System.out.println("dialog answered OK: " + dialog);
        }
        Activity next = AppDriver.followStartedActivity(splash);
        // Gives the next screen a second to load its content before its texts are read.
        AppDriver.settle(1000);
        System.out.println("screen " + next.getClass().getName() + ": " + AppDriver.texts(next.getWindow().getDecorView()));
        View root = next.getWindow().getDecorView();
        // Lets layout finish so the root has its size: 360 by 640 dp at xhdpi (2x) gives a bitmap
        // of at most 720 by 1280 pixels.
        ShadowLooper.idleMainLooper();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/main.png");
        // Creates target/screenshots if it is missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    public static void main(String[] args) {
        // Runs Robolectric without its preinstrumented Android jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit code is 0 only when the test passed, and 1 otherwise.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
