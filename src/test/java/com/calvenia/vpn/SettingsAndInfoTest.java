/*
 * Robolectric tests for the secondary screens: traffic logs, messages, settings, about, the web
 * page and its bridge, token migration, the update prompt and log upload. Each test starts the app
 * through AppDriver, mostly for its own account, and checks the screens against the in-process
 * fake server. The tests reuse MainScreenTest's home() and grantVpn() and StartupTest.runStartup.
 * uploadLogs drives the About screen's upload and reads the zip back from the fake server. Several
 * tests change shared server, store or package state, and restore it in finally blocks.
 */
package com.calvenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.calvenia.vpn.ui.AboutActivity;
import com.calvenia.vpn.ui.AccessControlPackageActivity;
import com.calvenia.vpn.ui.MessageActivity;
import com.calvenia.vpn.ui.SettingActivity;
import com.calvenia.vpn.ui.TrafficActivity;
import com.calvenia.vpn.provider.MigrationDataProvider;
import com.calvenia.vpn.ui.SplashActivity;
import com.calvenia.vpn.ui.main.MainActivity;
import com.calvenia.vpn.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowWebView;

/** Settings, about, traffic logs, messages, web page, token migration, log upload, update prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndInfoTest {
    /**
     * The password the tests register accounts with.
     */
    static final String PASS = "secret123";

    /** The traffic logs load 20 a page and end with "no more data". */
    @Test
    public void trafficLogsPaged() throws Exception {
        String user = "traffic7@example.com";
        MainActivity main = AppDriver.startApp(user);
        // 23 records split into one page of 20 and a second page of 3, after which the list
        // reports no more data.
        for (int i = 0; i < 23; i++) AppDriver.server.addTraffic(user, 1000, 2000);
        TrafficActivity traffic = (TrafficActivity) AppDriver.openFromMine(main, R.id.row_traffic);
        AppDriver.settleClock(1500);
        assertEquals(20, traffic.logAdapter.getData().size());
        // Triggers the second page load by hand.
        traffic.refreshLayout.autoLoadMore();
        AppDriver.settleClock(1500);
        assertEquals(23, traffic.logAdapter.getData().size());
        assertTrue(AppDriver.texts(traffic.refreshLayout).contains(traffic.getString(R.string.no_more_data)));
    }

    /** The main screen's badge shows the unread count; listing the messages clears it. */
    @Test
    public void messagesAndUnreadBadge() throws Exception {
        String user = "message7@example.com";
        AppDriver.startServer().addUser(user, PASS);
        AppDriver.server.sendMessage(user, "Hello", "First message");
        // Two messages before start-up, so the badge must read "2".
        AppDriver.server.sendMessage(user, "Again", "Second message");
        MainActivity main = AppDriver.startApp(user);
        assertEquals(View.VISIBLE, main.unreadBadge.getVisibility());
        assertEquals(String.valueOf(AppDriver.server.findUser(user).messages.size()), main.unreadBadge.getText().toString());
        MessageActivity messages = (MessageActivity) AppDriver.openFromMine(main, R.id.row_messages);
        AppDriver.settle(1500);
        assertTrue(AppDriver.texts(messages.getWindow().getDecorView()).contains("Second message"));
        // Listing the messages marks them read on the main screen's badge as well.
        assertEquals(View.GONE, main.unreadBadge.getVisibility());
    }

    /** Settings: the fake-ip toggle and the chosen theme are saved and shown again by a new settings screen; app picker, speed test, battery row. */
    @Test
    public void settingsFakeIpAndTheme() throws Exception {
        SettingActivity setting = (SettingActivity) AppDriver.openFromMine(AppDriver.startApp("setting7@example.com"), R.id.row_setting);
        // The starting state is recorded, so the test works either way. Turning the toggle on
        // saves "fake-ip" and turning it off saves "none".
        boolean was = setting.fakeIpToggle.toggled;
        AppDriver.click(setting.fakeIpToggle);
        assertEquals(was ? "none" : "fake-ip", store.AppInfoStore.getInstance().appInfo.getEnhancedMode());
        AppDriver.click(setting.themeRow);
        RecyclerView modes = AppDriver.showingDialog().findViewById(R.id.flag);
        // measure(0, 0) uses unspecified specs, and the layout then gives the list a size so its
        // view holders exist.
        modes.measure(0, 0);
        modes.layout(0, 0, 1000, 2000);
        // Position 2 of the theme list is dark mode, as the next assertion expects.
        AppDriver.click(modes.findViewHolderForAdapterPosition(2).itemView);
        String dark = setting.getString(R.string.common_dark_mode);
        assertEquals(dark, setting.themeText.getText().toString());
        // A new settings screen must read both choices back from storage.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(!was, again.fakeIpToggle.toggled);
        assertEquals(dark, again.themeText.getText().toString());
        // The app picker lists the installed apps; the checked one comes back to the settings and is kept.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.browser";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // Installs a second package, so the picker has an app at row 0.
        Shadows.shadowOf(again.getPackageManager()).installPackage(other);
        AccessControlPackageActivity picker = (AccessControlPackageActivity) AppDriver.clickAndFollow(again, again.accessControlRow);
        AppDriver.settle(1000);
        picker.packageList.measure(0, 0);
        picker.packageList.layout(0, 0, 1000, 2000);
        AppDriver.click(picker.packageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_mark));
        // Robolectric does not deliver an activity's result by itself, so the picker's result is
        // fed back to the settings screen below.
        AppDriver.click(picker.navView.backView);
        assertTrue(picker.isFinishing());
        Shadows.shadowOf(again).receiveResult(picker.getIntent(),
                Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        // The checked package is saved as a string set under "access_control_packages" in the
        // default MMKV store.
        assertEquals(java.util.Collections.singleton("com.example.browser"), com.tencent.mmkv.MMKV.defaultMMKV().decodeStringSet("access_control_packages"));
        // Reopened, the picker shows the saved app ticked, and backing out keeps it.
        picker = (AccessControlPackageActivity) AppDriver.clickAndFollow(again, again.accessControlRow);
        AppDriver.settle(1000);
        picker.packageList.measure(0, 0);
        picker.packageList.layout(0, 0, 1000, 2000);
        assertTrue(((android.widget.CheckBox) picker.packageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_mark)).isChecked());
        // Leaving with system back must return the same selection and keep it saved.
        picker.getOnBackPressedDispatcher().onBackPressed();
        Shadows.shadowOf(again).receiveResult(picker.getIntent(),
                Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        assertEquals(java.util.Collections.singleton("com.example.browser"), com.tencent.mmkv.MMKV.defaultMMKV().decodeStringSet("access_control_packages"));
        // The speed test reports after its wait; the battery row asks the system to exempt the app.
        String done = again.getString(R.string.common_speed_test_done);
        AppDriver.click(again.speedTestRow);
        // Polls up to 40 × 100 ms, which is 4 s, for the done toast.
        for (int i = 0; i < 40 && !done.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) AppDriver.settle(100);
        assertEquals(done, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Intent exempt = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(Uri.parse("package:" + again.getPackageName()));
        android.content.pm.ResolveInfo system = new android.content.pm.ResolveInfo();
        system.activityInfo = new android.content.pm.ActivityInfo();
        system.activityInfo.packageName = "com.android.settings";
        system.activityInfo.name = "BatteryExemption";
        // Registers a handler for the exemption intent, so it resolves when the battery row starts
        // it.
        Shadows.shadowOf(again.getPackageManager()).addResolveInfoForIntent(exempt, system);
        AppDriver.click(again.batteryOptimizationRow);
        assertEquals(exempt.getAction(), Shadows.shadowOf(again).getNextStartedActivity().getAction());
    }

    /** About shows name and version and opens the website in the browser and the agreement in the web screen. */
    @Test
    public void aboutVersionAndLinks() throws Exception {
        AboutActivity about = (AboutActivity) AppDriver.openFromMine(AppDriver.startApp(), R.id.row_about);
        // The expected text reads as the app name, then " v", then the package's version name.
        String versionName = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(about.getString(R.string.app_name) + " v" + versionName, about.versionText.getText().toString());
        AppDriver.click(about.websiteContainer);
        Intent web = Shadows.shadowOf(about.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(AppDriver.server.serverData.officialWebsite, web.getDataString());
        AppDriver.click(about.userAgreementView);
        Intent page = Shadows.shadowOf(about).getNextStartedActivity();
        // The agreement's start may be recorded on the activity or on the application, so both are
        // checked.
        if (page == null) page = Shadows.shadowOf(about.getApplication()).getNextStartedActivity();
        assertEquals(AppDriver.server.serverData.userAgreement, page.getStringExtra("com.calvenia.vpn.ui.web.WebActivity.url"));
    }

    /** The support entry of the main screen opens the bundled page through the asset loader; the "fnjs" bridge answers getToken; the file chooser. */
    @Test
    public void webPageAssetsAndBridge() throws Exception {
        MainActivity main = AppDriver.startApp("web7@example.com");
        // The support entry is found by a raw resource id.
        WebActivity web = (WebActivity) AppDriver.clickAndFollow(main, main.findViewById(2131296722));
        // a secure page loads no plain-HTTP script that could call the bridge
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webView.getSettings().getMixedContentMode());
        ShadowWebView shadow = Shadows.shadowOf(web.webView);
        String url = shadow.getLastLoadedUrl();
        // A minimal main-frame GET request for the loaded address, so the client's interceptor
        // serves the bundled page from assets.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        WebResourceResponse page = shadow.getWebViewClient().shouldInterceptRequest(web.webView, request);
        String html = new String(page.getData().readAllBytes(), StandardCharsets.UTF_8);
        // The bundled page itself calls the bridge's getToken with the onSession callback.
        assertTrue(html, html.contains("fnjs.call('getToken', 'onSession')"));
        ((web.JsBridge) shadow.getJavascriptInterface("fnjs")).call("getToken", "onSession");
        AppDriver.settle(500);
        String js = shadow.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("onSession(") && js.contains(store.SessionStore.getInstance().token));
        // The page's file input opens the system picker (its answer is parsed by the platform's WebView, absent here).
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        // The chooser's callback ignores the result, because choosing a file is left to the
        // platform's WebView. Only the started picker intent is checked.
        shadow.getWebChromeClient().onShowFileChooser(web.webView, uris -> { }, new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return pick; }
        });
        Intent started = Shadows.shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
    }

    /** A relaunch keeps the saved session logged in; the provider answers the encrypted token only with the key; start-up takes the token over from the source app's provider, logged in. */
    @Test
    public void tokenMigration() throws Exception {
        AppDriver.startApp("migrate7@example.com");
        String token = store.SessionStore.getInstance().token;
        // a relaunch: the new process has nothing in memory and loads the saved session
        org.robolectric.util.ReflectionHelpers.setStaticField(store.SessionStore.class, "instance", null);
        app.auth.AuthRepository.getInstance().loggedIn = false;
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(app.auth.AuthRepository.getInstance().loggedIn);
        Uri own = Uri.parse("content://com.calvenia.vpn.migrationdataprovider/token");
        MigrationDataProvider provider = Robolectric.setupContentProvider(MigrationDataProvider.class, "com.calvenia.vpn.migrationdataprovider");
        // Without the right key in the selection arguments, the provider answers null.
        assertNull(provider.query(own, null, null, new String[]{"no key"}, null));
        // The source app ("com.old.app"): its own provider, answering for its session (token).
        ContentProvider oldApp = new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] args, String o) {
                store.SessionStore.getInstance().token = token;
                try {
                    return provider.query(own, p, s, args, o);
                } finally {
                    store.SessionStore.getInstance().token = null;
                }
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        };
        // Registers the fake provider under the source app's authority.
        ShadowContentResolver.registerProviderInternal("com.old.app.migrationdataprovider", oldApp);
        android.content.pm.ApplicationInfo info = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.calvenia.vpn").applicationInfo;
        info.metaData = new Bundle();
        // The meta-data names the source package that start-up migrates from. The finally block
        // removes it, so other tests do not migrate.
        info.metaData.putString("migration_source_package", "com.old.app");
        try {
            // Starts logged out with no token, so the token can only come through migration.
            store.SessionStore.getInstance().clear();
            app.auth.AuthRepository.getInstance().loggedIn = false;
            MainActivity main = AppDriver.startApp();
            assertEquals(token, store.SessionStore.getInstance().token);
            assertTrue(app.auth.AuthRepository.getInstance().loggedIn);
            // The fourth button shows the account page, whose account text proves that the
            // migrated session belongs to the right user.
            AppDriver.click(main.findViewById(R.id.layout_fourth_button));
            assertEquals("migrate7@example.com", ((android.widget.TextView) main.findViewById(R.id.tv_mine_account)).getText().toString());
        } finally {
            info.metaData = null;
        }
    }

    /** A newer version announced by the server shows the update prompt during start-up; closing it lets start-up finish;
     *  once this version is no longer served, any answer (ret 101) brings the prompt up again; its button opens the download. */
    @Test
    public void updatePrompt() throws Exception {
        // Announces version 5, "1.5", with the third argument false.
        AppDriver.startServer().setLatestVersion(5, "1.5", false);
        try {
            ShadowMMKV.reset();
            // Resets the stores and the init singleton, so the splash screen runs start-up from
            // the beginning.
            com.calvenia.vpn.manager.init.InitManager.instance = null;
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            // runStartup returns the texts of the dialogs shown during start-up.
            List<String> dialogs = StartupTest.runStartup(splash);
            assertTrue(dialogs.toString(), dialogs.contains("1.5"));
            // Start-up finishes after the prompt is closed.
            assertTrue(com.calvenia.vpn.manager.init.InitManager.getInstance().finished);
            MainActivity main = (MainActivity) AppDriver.followStartedActivity(splash);
            // Version 6 with true: per the test's description, this version is then no longer
            // served, so the next answer (ret 101) brings the prompt up.
            AppDriver.server.setLatestVersion(6, "1.6", true);
            AppDriver.click(main.findViewById(R.id.layout_fourth_button));
            AppDriver.settle(1000);
            // The prompt's first text is the new version name.
            assertEquals("1.6", AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).get(0));
            AppDriver.clickDialogButton("OK");
            Intent download = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            // The download opens the android url from the server's version data.
            assertEquals(((Map) AppDriver.server.serverData.version.get("android")).get("url"), download.getDataString());
        } finally {
            // Clears the version data and minVersionCode, so other tests run without prompts.
            AppDriver.server.serverData.version.clear();
            AppDriver.server.minVersionCode = 0;
        }
    }

    /** Five taps on About's version zip system.txt, the app's own log of the day and the engine's log (once a connection
     *  has written it; a new user's zip goes without), /api/base/uploadInfo gives the target, the zip is uploaded there and its key is copied. */
    @Test
    public void logUpload() throws Exception {
        // Deletes existing logs and the extra log file to mimic a fresh install.
        java.io.File[] old = new java.io.File(common.LogConfig.current.logDir).listFiles();     // a fresh install: no logs yet
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        new java.io.File(logs.LogPaths.extraLogPath).delete();
        MainActivity main = AppDriver.startApp("logs7@example.com");
        // The app log's entry name is "app_" followed by the year, month and day joined by
        // underscores.
        String appLog = new java.text.SimpleDateFormat("'app'_yyyy_MM_dd", java.util.Locale.US).format(new java.util.Date());
        // Before any connection, the zip holds only system.txt and the app log.
        java.util.zip.ZipInputStream before = uploadLogs(main);
        assertEquals("system.txt", before.getNextEntry().getName());
        assertEquals(appLog, before.getNextEntry().getName());
        assertNull(before.getNextEntry());
        AppDriver.click(MainScreenTest.home(main).connectLayout);
        MainScreenTest.grantVpn(main);
        // Runs the engine service once, so it writes clash.log, and the second tap then
        // disconnects.
        Robolectric.buildService(com.github.kr328.clash.service.TunService.class).create().startCommand(0, 1).destroy();
        AppDriver.click(MainScreenTest.home(main).connectLayout);
        java.util.zip.ZipInputStream in = uploadLogs(main);
        assertEquals("system.txt", in.getNextEntry().getName());
        assertEquals(appLog, in.getNextEntry().getName());
        // The app log records the login line.
        assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("onLogin: "));
        assertEquals("clash.log", in.getNextEntry().getName());
        // clash.log holds the engine's REST API start line.
        assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("RESTful API listening at"));
    }

    /** Five taps on About's version; the uploaded zip whose key the app copies. */
    static java.util.zip.ZipInputStream uploadLogs(MainActivity main) throws Exception {
        // Opens About from the account page. The upload starts after five taps on the version
        // text, and the app then copies the key to the clipboard.
        AboutActivity about = (AboutActivity) AppDriver.openFromMine(main, R.id.row_about);
        android.content.ClipboardManager clipboard = about.getSystemService(android.content.ClipboardManager.class);
        // The clipboard is cleared, so the wait below only ends on the new key.
        clipboard.clearPrimaryClip();
        for (int i = 0; i < 5; i++) about.versionText.performClick();
        AppDriver.waitFor(clipboard::hasPrimaryClip);
        // Closes About, so the next call opens a new one.
        about.finish();
        String key = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The key fetches the uploaded bytes from the fake server, read back here as a zip.
        return new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(AppDriver.server.uploadedFile(key)));
    }
}
