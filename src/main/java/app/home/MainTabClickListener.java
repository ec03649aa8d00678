/*
 * Turns a bottom-tab tap into a page change on MainActivity's ViewPager2, with the tab index fixed
 * at construction choosing the target.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.calvenia.vpn.manager.init.InitConsumer;
import com.calvenia.vpn.ui.main.MainActivity;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import startup.LoginGate;

/**
 * Tab 0 and any tab besides 1 switch the pager directly to page 0 or 2 without smooth scrolling.
 * Tab 1 first goes through LoginGate.runWhenLoggedIn, bound to the activity's ON_DESTROY.
 */
public final class MainTabClickListener implements View.OnClickListener {
    public final int tab;
    public final MainActivity activity;

    public MainTabClickListener(MainActivity activity, int tab) {
        this.tab = tab;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        switch (tab) {
            case 0:
                activity.viewPager.setCurrentItem(0, false);
                break;
            case 1: {
                LoginGate.getInstance();
                InitConsumer consumer = new InitConsumer(activity, 4);
                Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
                // This branch never calls setCurrentItem itself; runWhenLoggedIn gets the
                // activity's ON_DESTROY scope and an InitConsumer built with mode 4.
                LoginGate.runWhenLoggedIn(AndroidLifecycleScopeProvider.from(activity.getLifecycle(), event), consumer);
                break;
            }
            // Every tab index other than 0 and 1 lands on page 2, so a third tab needs no case of
            // its own.
            default:
                activity.viewPager.setCurrentItem(2, false);
                break;
        }
    }
}
