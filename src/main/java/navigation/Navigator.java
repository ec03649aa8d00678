package navigation;

import android.app.Activity;

import base.ActivityStack;

import java.util.LinkedList;

/**
 * Moves between the app's screens.
 */
public class Navigator {
    private static Navigator instance;

    public static synchronized Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    /**
     * The choice on the top screen is accepted: that screen closes and the previous one shows.
     */
    public void confirm() {
        LinkedList<Activity> activities = ActivityStack.instance.getActivities();
        if (!activities.isEmpty()) {
            activities.getLast().finish();
        }
    }

    /**
     * The user gave up a step the app cannot go on without: every screen closes.
     */
    public void cancel() {
        for (Activity activity : ActivityStack.instance.getActivities()) {
            activity.finish();
        }
    }

    /** Starts the screen from activity, or as a new task when there is none. */
    public void start(Activity activity, android.content.Intent intent, Object options) {
        if (activity == null) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            base.AppContext.get().startActivity(intent);
        } else {
            activity.startActivity(intent, (android.os.Bundle) options);
        }
    }

    private void startClass(String className) {
        start(base.AppContext.getTopActivity(), new android.content.Intent().setClassName(base.AppContext.get(), className), null);
    }

    /** The shop. */
    public void openShop() {
        startClass("com.calvenia.vpn.ui.ShopActivity");
    }

    /** The invite screen. */
    public void openInvite() {
        startClass("com.calvenia.vpn.ui.invite.InviteActivity");
    }

    /** The withdraw screen. */
    public void openWithdraw() {
        startClass("com.calvenia.vpn.ui.WithdrawActivity");
    }

    /** The account (wallet) screen. */
    public void openAccount() {
        startClass("com.calvenia.vpn.ui.WalletActivity");
    }

    /** A web page in the app's web screen. */
    public void openWebView(String url, String title) {
        android.content.Intent intent = new android.content.Intent().setClassName(base.AppContext.get(), "com.calvenia.vpn.ui.web.WebActivity");
        intent.putExtra("com.calvenia.vpn.ui.web.WebActivity.url", url);
        intent.putExtra("com.calvenia.vpn.ui.web.WebActivity.title", title);
        start(base.AppContext.getTopActivity(), intent, null);
    }

    /** A path of the app's web site, in the app's web screen. */
    public void openPath(String path) {
        openWebView(path, null);
    }

    /** A URL in the browser. */
    public void openUrl(String url, Object options) {
        openExternalUrl(url);
    }

    /** A URL in the browser. */
    public void openUrl(String url) {
        openExternalUrl(url);
    }

    /** A web page in the app's web screen, with its title. */
    public void openWebPage(String url, String title) {
        openWebView(url, title);
    }

    /** A web page in the app's web screen, with its title. */
    public void open(String url, String title) {
        openWebView(url, title);
    }

    /** A link (for example a banner page with its token) in the app's web screen. */
    public void open(android.net.Uri link) {
        openWebView(link.toString(), null);
    }

    /** Starts the screen from activity, or as a new task when there is none. */
    public void startActivity(Activity activity, android.content.Intent intent, Object options) {
        start(activity, intent, options);
    }

    /** A URL in the browser. */
    public void openExternalUrl(String url) {
        start(base.AppContext.getTopActivity(), new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)), null);
    }

    /** The customer-service page (bundled with the app). */
    public void openSupport() {
        openWebView("https://appassets.androidplatform.net/assets/app/service/index.html", base.AppContext.get().getString(com.calvenia.vpn.R.string.customer_service));
    }

    /** The contact page of the server config. */
    public void openContact() {
        openSupport();
    }

    /** Closes the top screen. */
    public void back() {
        confirm();
    }

    /** Shows the top screen again with the changed settings. */
    public void refresh() {
        LinkedList<Activity> activities = ActivityStack.instance.getActivities();
        if (!activities.isEmpty()) {
            activities.getLast().recreate();
        }
    }

    /** The last page the web screen showed. */
    public volatile String lastVisit;

    /** Remembers link as the last page the web screen showed. */
    public void recordVisit(String link) {
        lastVisit = link;
    }

    /** Starts the screen for a result through launcher; a plain start when launcher is null. */
    public void startActivity(Activity activity, android.content.Intent intent, androidx.activity.result.ActivityResultLauncher<android.content.Intent> launcher) {
        if (launcher == null) {
            start(activity, intent, null);
        } else {
            launcher.launch(intent);
        }
    }
}
