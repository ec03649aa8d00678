/*
 * Robolectric tests that drive the main screen, the home page and the VPN connection through
 * AppDriver, which runs the app against an in-process fake server. Every test starts the app,
 * usually logs in through login(), then taps views and lets queued work run with AppDriver.settle
 * before asserting. The tests share singleton state: AuthRepository's login, VpnManager's
 * connection flag and the fake server's lists. setUpState therefore runs before and after each
 * test, and tearDown also removes the node that one test adds. The static helpers are
 * package-visible, and another test class reuses home() and grantVpn().
 */
package com.calvenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calvenia.vpn.ui.main.MainActivity;
import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.github.kr328.clash.service.ClashRestController;
import com.github.kr328.clash.service.TunService;
import app.payment.ui.NodeListDialog;

import app.auth.AuthRepository;
import app.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Main screen, home page and VPN. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Settles first so the pager has time to attach its pages, then looks the home fragment up by
     * the tag "f0". If no fragment carries that tag, the cast passes null through to the caller.
     */
    static HomeFragment home(MainActivity main) {
        AppDriver.settle(200);
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /**
     * Each test starts logged out and disconnected, whatever state the previous test left behind.
     */
    @Before
    public void setUp() throws Exception {
        setUpState();
    }

    /** Logged out and disconnected, as the app starts; the double-tap guard forgets taps of another test's clock. */
    static void setUpState() throws Exception {
        // The throttle is reset first, so that a tap made in a test soon after a tap in an earlier
        // test is not dropped as a double tap.
        AppDriver.resetClickThrottle();
        // The logout only runs when a session exists, and subscribe() is what actually starts it.
        if (AuthRepository.getInstance().loggedIn) AuthRepository.getInstance().logout(0, false).subscribe();
        // Resets the shared connection flag, so a test that ended while connected does not leak
        // that state into the next one.
        vpn.VpnManager.getInstance().setConnected(false);
    }

    @After
    public void tearDown() throws Exception {
        // Ends each test in the same reset state that setUp gives it.
        setUpState();
        // Drops the "Local" node that serverListPickNodeAndConnect appends. Without this, later
        // counts built on servers.size() would include it.
        AppDriver.server.servers.removeIf(s -> "Local".equals(s.get("name")));
    }

    /** Logs in on the login screen and lets the main screen take the new account. */
    static HomeFragment login(MainActivity main, String email) {
        // Ends any existing session, so the assertion below proves that this particular account
        // logged in.
        if (AuthRepository.getInstance().loggedIn) AuthRepository.getInstance().logout(0, false).subscribe();
        // The password matches the one the tests pass to addUser, and the null first argument goes
        // to AppDriver as it stands.
        AppDriver.login(null, email, "secret123");
        AppDriver.settle(500);
        assertTrue("login failed", AuthRepository.getInstance().loggedIn);
        return home(main);
    }

    /** Answers the system's VPN permission request with OK. */
    static void grantVpn(Activity main) {
        // The system's consent screen is an activity started for a result, so this takes the next
        // such request from the shadow's queue. If connect did not ask for permission, the value
        // is null and the assertion fails.
        org.robolectric.shadows.ShadowActivity.IntentForResult consent = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("no VPN permission request", consent);
        // Feeds RESULT_OK back to the activity as the system would, then settles so the app can go
        // on and start the tunnel.
        Shadows.shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);
        AppDriver.settle(500);
    }

    /** Lays a view out at phone size, as the screen would. */
    static void layout(View v) {
        // EXACTLY specs force a 1080×1920 size. Without a measure and layout pass, a RecyclerView
        // creates no child views and getChildAt returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Taps row i of a list on screen. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int i) {
        layout(list);
        // i is an index among the laid-out children, which equals the adapter position only while
        // the list is scrolled to its top.
        list.getChildAt(i).performClick();
        AppDriver.settle(300);
    }

    /** The class name or the address of the screen the app opened last. */
    static String opened(Activity from) {
        // Consumes the next started intent, so two calls in a row report two different screens.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        // Web screens carry their page address in this extra, and the result then reads "<class>
        // <address>". An intent with no component, such as a browser view intent, is reported by
        // its data string.
        String url = next.getStringExtra("com.calvenia.vpn.ui.web.WebActivity.url");
        return next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName() + (url == null ? "" : " " + url);
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    static String shown(View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    /** Bottom buttons switch pages / open the shop, the login gate (dropped when its login screen is left), the unread badge follows the count, LogoutEvent goes back home. */
    @Test
    public void mainTabsBadgeAndLogout() throws Exception {
        // Start-up always shows pager page 0.
        MainActivity main = AppDriver.startApp();
        assertEquals(0, main.viewPager.getCurrentItem());
        // The fourth button maps to pager page 2, the second opens the shop screen instead of
        // changing pages, and the third opens page 1 behind the login gate.
        main.fourthNavLayout.performClick();
        AppDriver.settle(100);
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTrue(main.fourthNavIcon.isSelected());
        main.firstNavLayout.performClick();
        assertEquals(0, main.viewPager.getCurrentItem());
        main.secondNavLayout.performClick();
        AppDriver.settle(100);
        assertEquals("com.calvenia.vpn.ui.ShopActivity", Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.thirdNavLayout.performClick();
        AppDriver.settle(100);
        // Finishing the login screen without logging in abandons the gate's pending page.
        AppDriver.followStartedActivity(main).finish();     // the user backs out of the login screen
        AppDriver.server.addUser("tabs@example.com", "secret123");
        // Gives the account one message, so the badge later expects "1".
        AppDriver.server.sendMessage("tabs@example.com", "Hi", "Hello");
        // This login goes through the helper rather than the gate's own login screen, so the pager
        // must stay on page 0.
        login(main, "tabs@example.com");
        assertEquals("the login screen was left: its gated page stays closed", 0, main.viewPager.getCurrentItem());
        AuthRepository.getInstance().logout(0, false).subscribe();
        AppDriver.click(main.thirdNavLayout);
        // This time the login happens on the screen the gate opened, so the gated page 1 opens.
        AppDriver.login(AppDriver.followStartedActivity(main), "tabs@example.com", "secret123");
        AppDriver.settle(500);
        assertEquals("the gated page opens once logged in", 1, main.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.unreadBadge.getVisibility());
        // The badge text must equal the server's message count for the account.
        assertEquals(String.valueOf(AppDriver.server.findUser("tabs@example.com").messages.size()), shown(main.unreadBadge));
        main.thirdNavLayout.performClick();
        AppDriver.settle(200);
        assertEquals(1, main.viewPager.getCurrentItem());
        // Delivers a fresh main-screen intent carrying createArguments(). This sends the pager
        // back to page 0 and starts a refresh of the home page.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtras(MainActivity.createArguments()));
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue("home parameters not applied", home(main).isRefreshing);
        main.thirdNavLayout.performClick();
        AppDriver.settle(200);
        assertEquals("on the gated page before the logout", 1, main.viewPager.getCurrentItem());
        // A logout raised while on the gated page must return to page 0 and hide the badge.
        AuthRepository.getInstance().logout(0, false).subscribe();
        AppDriver.settle(500);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(View.GONE, main.unreadBadge.getVisibility());
    }

    /** Connect is refused without valid time (by the server's clock, the device's is a day behind), connects (VPN permission, TunService) with it, disconnects. */
    @Test
    public void connectAndDisconnect() throws Exception {
        MainActivity main = AppDriver.startApp();
        // Expiry is one hour ahead of the device clock. With the device 24 hours behind, the
        // server's time is device + 24 h, so the account expired 23 hours ago by the server's
        // clock.
        AppDriver.server.addUser("expired@example.com", "secret123").expireAt = System.currentTimeMillis() + 3600_000;
        AppDriver.server.deviceClockBehind = 24 * 3600_000;
        // The finally block restores the clock skew even if the assertion fails, so later tests
        // see matching clocks.
        try {
            AppDriver.click(login(main, "expired@example.com").connectLayout);
            assertTrue(AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains(main.getString(R.string.home_expired_connect)));
        } finally {
            AppDriver.server.deviceClockBehind = 0;
        }
        // The expired-account dialog is closed, and no connection was started.
        AppDriver.showingDialog().dismiss();
        assertFalse(vpn.VpnManager.getInstance().connected);

        HomeFragment home = login(main, "valid@example.com");
        AppDriver.click(home.connectLayout);
        // Connect first asks for VPN consent, and the tunnel starts only after it is granted.
        grantVpn(main);
        assertEquals(main.getString(R.string.home_connected), shown(home.vpnStatusText));
        // The engine service start is recorded on the application's shadow, not the activity's.
        Intent service = Shadows.shadowOf(main.getApplication()).getNextStartedService();
        assertEquals("com.github.kr328.clash.service.TunService", service.getComponent().getClassName());
        // A second tap on the same layout disconnects.
        AppDriver.click(home.connectLayout);
        assertEquals(main.getString(R.string.home_disconnected), shown(home.vpnStatusText));
        assertFalse(vpn.VpnManager.getInstance().connected);
    }

    /** The server list shows the account's nodes, a node is picked in the picker, connect from there, the nodes' delays come from the engine. */
    @Test
    public void serverListPickNodeAndConnect() throws Exception {
        // Copies the first server entry into a new map, so changing it leaves the original
        // untouched. Only the name, host and port change, and they point at the fake backend.
        java.util.Map<String, Object> local = new java.util.LinkedHashMap<>(AppDriver.startServer().servers.get(0));
        java.net.URI backend = java.net.URI.create(AppDriver.server.baseUrl());
        local.put("name", "Local");
        local.put("server", backend.getHost());
        local.put("port", backend.getPort());
        AppDriver.server.servers.add(local);
        MainActivity main = AppDriver.startApp();
        HomeFragment home = login(main, "nodes@example.com");
        AppDriver.click(home.serverLayout);
        // Builds and follows the screen that the tap started.
        ServerListActivity list = (ServerListActivity) AppDriver.followStartedActivity(main);
        AppDriver.settle(300);
        // One row per server entry, including the appended "Local".
        assertEquals(AppDriver.server.servers.size(), list.listAdapter.getData().size());
        AppDriver.click(list.nodeSelector);
        NodeListDialog picker = (NodeListDialog) AppDriver.showingDialog();
        assertEquals(AppDriver.server.servers.size(), picker.nodeAdapter.getData().size());
        // Row 1 picks the second server entry. The list's label and the home page's name must both
        // follow, because the selection is shared.
        tapRow(picker.recyclerView, 1);
        assertEquals(AppDriver.server.servers.get(1).get("name"), shown(list.secondLabel));
        assertEquals(AppDriver.server.servers.get(1).get("name"), shown(home.serverNameText));
        AppDriver.click(list.connectButton);
        grantVpn(main);
        assertTrue(vpn.VpnManager.getInstance().connected);
        // After connecting, the list's first label switches to the disconnect text.
        assertEquals(list.getString(R.string.server_list_disconnect), shown(list.firstLabel));
        // The system starts the engine the app asked for; the refresh action loads the nodes again and tests their delays.
        org.robolectric.android.controller.ServiceController<TunService> engine = Robolectric.buildService(TunService.class).create().startCommand(0, 1);
        // The refresh reloads the nodes and runs their delay tests, which the 2000 ms settle waits
        // for.
        AppDriver.click(list.actionButton);
        AppDriver.settle(2000);
        // The engine is stopped before the rows are read.
        engine.destroy();
        layout(list.listView);
        // "Local" was appended last, so its row is at size - 1. This assumes every row fits in the
        // 1920-pixel height.
        View row = list.listView.getChildAt(AppDriver.server.servers.size() - 1);
        // The expected text is built from the delay that ClashRestController recorded for "Local".
        assertEquals(list.getString(R.string.server_list_delay, ClashRestController.delays.get("Local") / 6), shown(row.findViewById(R.id.tv_delay)));
        // Row 0's node gets the failed-delay text.
        assertEquals(list.getString(R.string.server_list_delay_failed), shown(list.listView.getChildAt(0).findViewById(R.id.tv_delay)));
    }

    /** Switch the route (with confirm) and the proxy mode from the home page. */
    @Test
    public void routeAndProxyMode() throws Exception {
        MainActivity main = AppDriver.startApp();
        HomeFragment home = login(main, "route@example.com");
        assertEquals(View.VISIBLE, home.routeLayout.getVisibility());
        AppDriver.click(home.routeLayout);
        // Picks the other of the two routes: current route 1 gives to = 0, and current route 0
        // gives to = 1. That number is also the row tapped.
        int to = 1 - app.auth.RouteController.getRoute();
        tapRow(((app.payment.ui.RouteListDialog) AppDriver.showingDialog()).recyclerView, to);
        // Changing the route asks for confirmation before it is applied.
        AppDriver.clickDialogButton("OK");
        AppDriver.settle(500);
        assertEquals(to, app.auth.RouteController.getRoute());
        // Route 0 shows the AI label and route 1 shows the application label.
        assertEquals(main.getString(to == 0 ? R.string.home_route_ai : R.string.home_route_application), shown(home.routeText));
        // global is true when the current mode is not "global", so the test always switches to the
        // other mode. Row 1 is global and row 0 is rule.
        boolean global = !"global".equals(store.AppInfoStore.getInstance().appInfo.getVpnMode2());
        AppDriver.click(home.accountLayout);
        tapRow(((app.payment.ui.RuleModeDialog) AppDriver.showingDialog()).recyclerView, global ? 1 : 0);
        AppDriver.settle(300);
        assertEquals(global ? "global" : "rule", store.AppInfoStore.getInstance().appInfo.getVpnMode2());
        assertEquals(main.getString(global ? R.string.home_mode_global : R.string.home_mode_rule), shown(home.vpnModeText));
        // The chosen mode must also reach the engine's written config.
        assertEquals(global ? "global" : "rule", engineConfig(main).get("mode"));
    }

    /** The account box shows traffic and expiry by billing type and refreshes on tap. */
    @Test
    public void accountBox() throws Exception {
        // Billing type 2 makes the account box show both traffic and expiry. The finally block
        // sets it back to 0 for the other tests.
        AppDriver.startServer().apiConfig.billing_type = 2;
        try {
            MainActivity main = AppDriver.startApp();
            // 10L << 30 is a 10 GiB traffic allowance.
            AppDriver.server.addUser("box@example.com", "secret123").transferEnable = 10L << 30;
            HomeFragment home = login(main, "box@example.com");
            assertEquals(View.VISIBLE, home.trafficText.getVisibility());
            assertEquals(View.VISIBLE, home.expireText.getVisibility());
            assertEquals("/" + com.calvenia.vpn.util.TrafficFormatter.format(10L << 30), shown(home.trafficTotalText));
            // The expected expiry is formatted with the same pattern and default locale, and the
            // box only has to contain it.
            String date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault())
                    .format(new java.util.Date(AppDriver.server.findUser("box@example.com").expireAt));
            assertTrue(shown(home.expireText), shown(home.expireText).contains(date));
            // One GiB up plus one GiB down makes 2 GiB used, hence the 2L << 30 expected after the
            // refresh.
            AppDriver.server.addTraffic("box@example.com", 1L << 30, 1L << 30);
            AppDriver.click(home.refreshImage);
            AppDriver.settle(1500);
            assertEquals(com.calvenia.vpn.util.TrafficFormatter.format(2L << 30), shown(home.trafficText));
            // The refresh flag must drop once the refresh finishes.
            assertFalse(home.isRefreshing);
        } finally {
            AppDriver.server.apiConfig.billing_type = 0;
        }
    }

    /** The banners load their pictures and their taps open the shop, the invite page and the web page with a credentials token. */
    @Test
    public void banners() throws Exception {
        MainActivity main = AppDriver.startApp();
        HomeFragment home = login(main, "banner@example.com");
        // getRealCount counts the banners themselves, matching the server's list.
        assertEquals(AppDriver.server.banners.size(), home.bannerAdapter.getRealCount());
        assertEquals(View.VISIBLE, home.banner.getVisibility());
        String[] expected = {"com.calvenia.vpn.ui.ShopActivity", "com.calvenia.vpn.ui.invite.InviteActivity",
            "com.calvenia.vpn.ui.web.WebActivity https://example.com/event?token="};
        String page = null;
        for (int i = 0; i < 3; i++) {
            // The test treats adapter position i + 1 as banner i, for both paging and finding the
            // page view.
            home.banner.setCurrentItem(i + 1, false);
            AppDriver.settle(100);
            // A ViewPager2's first child is its internal RecyclerView, which holds the page views.
            androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) home.banner.getViewPager2().getChildAt(0);
            layout(home.banner);
            android.widget.ImageView picture = (android.widget.ImageView) pages.getLayoutManager().findViewByPosition(i + 1);
            // Polls until the image loader has set a drawable on the page.
            assertTrue("banner picture " + i, AppDriver.waitFor(() -> picture.getDrawable() != null));
            picture.performClick();
            AppDriver.settle(800);
            // Consumes the started intent, so each pass reads the screen opened by its own tap.
            page = opened(main);
            assertTrue(page, page.startsWith(expected[i]));
        }
        // The web page's token is the logged-in user's credentials.
        assertEquals(AppDriver.server.findUser("banner@example.com"), AppDriver.server.userForH5Token(android.net.Uri.parse(page.split(" ")[1]).getQueryParameter("token")));
    }

    /** A pop-up notice shows once after start-up; the hot notice plays in the ticker and its tap shows the notice pop-up;
     *  a main screen that goes with its pop-up open lets the next main screen show a new one; a changed pop-up notice shows its new content. */
    @Test
    public void noticeTickerAndPopup() throws Exception {
        // The notice is removed again once the app has started, so that only this first start sees
        // it.
        AppDriver.startServer().addNotice("Maintenance", "Servers restart tonight.", true);
        MainActivity main;
        try {
            main = AppDriver.startApp();
        } finally {
            AppDriver.server.notices.removeIf(n -> "Maintenance".equals(n.get("title")));
        }
        assertTrue(AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("Servers restart tonight."));
        // OK must close the pop-up with no other dialog left behind.
        AppDriver.clickDialogButton("OK");
        AppDriver.settle(300);
        assertNull(AppDriver.showingDialog());
        HomeFragment home = home(main);
        AppDriver.settle(1000);
        assertEquals(View.VISIBLE, home.noticePlayer.getVisibility());
        // The ticker's first text is a notice title. Its server entry supplies the content that
        // the pop-up must show.
        String title = AppDriver.texts(home.noticePlayer).get(0);
        java.util.Map<String, Object> hotNotice = AppDriver.server.notices.stream().filter(n -> title.equals(n.get("title"))).findFirst().get();
        AppDriver.click(home.noticePlayer);
        assertTrue(AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains(hotNotice.get("content")));
        AppDriver.server.addNotice("Update", "A new version is out.", true);
        try {
            main = AppDriver.startApp();
            assertTrue(AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("A new version is out."));
            // recreate() builds a new main screen while the pop-up of the old one is still open.
            main.recreate();    // a configuration change: a new main screen, the pop-up was open on the old one
            AppDriver.server.addNotice("Holiday", "Support closes on Friday.", true);
            // Fetches the notices again, and the new main screen must pop up the new notice.
            notice.DeviceState.getInstance().refresh();     // as when the network is ready again
            assertTrue(AppDriver.waitFor(() -> AppDriver.showingDialog() != null
                    && AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("Support closes on Friday.")));
            AppDriver.clickDialogButton("OK");
            // the server changes the pop-up notice's content under the same id: the new content pops up
            AppDriver.server.notices.stream().filter(n -> "Holiday".equals(n.get("title"))).findFirst().get().put("content", "Support closes on Thursday.");
            notice.DeviceState.getInstance().refresh();
            assertTrue(AppDriver.waitFor(() -> AppDriver.showingDialog() != null
                    && AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("Support closes on Thursday.")));
        } finally {
            // Removes both added notices even when an assertion fails.
            AppDriver.server.notices.removeIf(n -> "Update".equals(n.get("title")) || "Holiday".equals(n.get("title")));
        }
    }

    /** The lottery draws once (result dialog), a second draw the same day shows the lottery rules (108). */
    @Test
    public void lottery() throws Exception {
        MainActivity main = AppDriver.startApp();
        HomeFragment home = login(main, "lucky@example.com");
        assertEquals(View.VISIBLE, home.lotteryAnimationView.getVisibility());
        // The first draw shows a dialog whose texts include a prize name, the first element of a
        // lotteryPrizes entry.
        AppDriver.click(home.lotteryAnimationView);
        AppDriver.settle(800);
        java.util.List<String> result = AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView());
        assertTrue(result.toString(), result.stream().anyMatch(t -> AppDriver.server.lotteryPrizes.stream().anyMatch(p -> t.equals(p[0]))));
        AppDriver.clickDialogButton("OK");
        // A second draw on the same day must show the one-draw-a-day message instead of a prize.
        AppDriver.click(home.lotteryAnimationView);
        AppDriver.settle(800);
        java.util.List<String> error = AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView());
        assertTrue(error.toString(), error.stream().anyMatch(t -> t.startsWith("One draw a day")));
    }

    /** The home page's links: name, FAQ, support (with its title), contact, website. */
    @Test
    public void navigationTaps() throws Exception {
        MainActivity main = AppDriver.startApp();
        HomeFragment home = home(main);
        // Only checks that tapping the name opens some screen.
        AppDriver.click(home.nameText);
        assertNotNull(opened(main));
        AppDriver.click(home.faqLayout);
        // The FAQ opens the web screen with the server's faq_url.
        assertEquals("com.calvenia.vpn.ui.web.WebActivity " + AppDriver.server.apiConfig.faq_url, opened(main));
        AppDriver.click(home.supportLayout);
        // Support opens a screen whose texts include the customer-service title.
        Activity support = AppDriver.followStartedActivity(main);
        assertTrue(AppDriver.texts(support.getWindow().getDecorView()).contains(main.getString(R.string.customer_service)));
        AppDriver.click(home.contactButton);
        assertTrue(opened(main).startsWith("com.calvenia.vpn.ui.web.WebActivity "));
        assertEquals(View.VISIBLE, home.websiteText.getVisibility());
        AppDriver.click(home.websiteText);
        // The website opens as an implicit intent, so opened() returns its data string.
        assertEquals(AppDriver.server.serverData.officialWebsite, opened(main));
    }

    /**
     * Settles first so the app can finish writing the config. It then reads
     * files/clash/config.yaml and parses it with snakeyaml-engine into a raw Map.
     */
    static java.util.Map engineConfig(Activity main) throws Exception {
        AppDriver.settle(1000);
        byte[] yaml = java.nio.file.Files.readAllBytes(new java.io.File(main.getFilesDir(), "clash/config.yaml").toPath());
        return (java.util.Map) new org.snakeyaml.engine.v2.api.Load(org.snakeyaml.engine.v2.api.LoadSettings.builder().build()).loadFromString(new String(yaml, "UTF-8"));
    }

    /** The engine config carries the account's servers, the API hosts as DIRECT, the auto-select values and follows the route. */
    @Test
    public void clashConfiguration() throws Exception {
        MainActivity main = AppDriver.startApp();
        login(main, "clash@example.com");
        java.util.Map config = engineConfig(main);
        java.util.List<Object> names = new java.util.ArrayList<>();
        // Collects the proxy names in file order, so the list comparison below checks both the
        // servers and their order.
        for (Object proxy : (java.util.List) config.get("proxies")) names.add(((java.util.Map) proxy).get("name"));
        java.util.List<Object> servers = new java.util.ArrayList<>();
        for (java.util.Map<String, Object> server : AppDriver.server.servers) servers.add(server.get("name"));
        assertEquals(servers, names);
        java.util.List rules = (java.util.List) config.get("rules");
        // The first rule sends loopback traffic direct without DNS resolution.
        assertEquals("IP-CIDR,127.0.0.1/32,DIRECT,no-resolve", rules.get(0));
        java.util.Map group = (java.util.Map) ((java.util.List) config.get("proxy-groups")).get(0);
        // The first proxy group's tolerance must equal the server's auto_select_deviation.
        assertEquals(AppDriver.server.apiConfig.auto_select_deviation, group.get("tolerance"));
        int route = app.auth.RouteController.getRoute();
        // Flips the route, then restores it. If the route starts at 1, flipping to 0 adds
        // "GEOIP,LAN,DIRECT" and restoring 1 removes it again, so only route 0 carries that rule.
        // Restoring also leaves the route as the next test expects.
        app.auth.RouteController.setRoute(1 - route);
        assertEquals(route == 1, ((java.util.List) engineConfig(main).get("rules")).contains("GEOIP,LAN,DIRECT"));
        app.auth.RouteController.setRoute(route);
        assertEquals(route == 0, ((java.util.List) engineConfig(main).get("rules")).contains("GEOIP,LAN,DIRECT"));
    }
}
