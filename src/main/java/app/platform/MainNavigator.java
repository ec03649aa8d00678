package app.platform;

import android.app.Activity;
import android.content.Intent;

import com.calvenia.vpn.ui.main.MainActivity;

import navigation.Navigator;

/**
 * What the web page may ask of the app through the JS bridge: refresh the account, open the main
 * screen, move the app to the back, close the page.
 */
public final class MainNavigator {
    private static final MainNavigator INSTANCE = new MainNavigator();

    public static MainNavigator getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        Navigator.getInstance().refresh();
    }

    public void open() {
        Activity activity = base.AppContext.getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    public void minimize() {
        Activity activity = base.AppContext.getTopActivity();
        if (activity != null) {
            activity.moveTaskToBack(true);
        }
    }

    public void close() {
        Activity activity = base.AppContext.getTopActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
