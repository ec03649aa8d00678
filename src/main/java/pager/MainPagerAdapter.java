package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calvenia.vpn.ui.main.MainActivity;

import java.lang.ref.WeakReference;

import app.home.HomeFragment;
import app.home.MineFragment;
import app.home.RebateFragment;

/**
 * The main screen's pages (kind 1): 0 home, 1 rebate, 2 mine. The home page is handed to the
 * activity, which passes it the pending home parameters.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;
    public final int kind;

    public MainPagerAdapter(MainActivity activity, MainActivity owner, int kind) {
        super(owner);
        this.activity = activity;
        this.kind = kind;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: {
                HomeFragment home = new HomeFragment();
                activity.pendingCallbackRef = new WeakReference<>(home);
                // The pending home parameters are applied once the home page has its views.
                home.getViewLifecycleOwnerLiveData().observe(activity, owner -> {
                    if (owner != null) activity.applyPendingParamHome();
                });
                return home;
            }
            case 1:
                return new RebateFragment();
            default:
                return new MineFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
