/*
 * Supplies the shop pager's PlanFragment pages from the activity's current shop type, which is
 * read on every call rather than fixed at construction. Item ids encode the type and the position
 * together, so after a change of shop type the old pages no longer match containsItem and the
 * pager replaces them.
 */
package screens;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calvenia.vpn.ui.ShopActivity;

import app.plan.ui.PlanFragment;

/** The shop's plan pages by shop type: 1 time and traffic, 2 time only, 3 traffic only, else none. Argument "type": 0 time, 1 traffic. */
public final class ShopPagerAdapter extends FragmentStateAdapter {
    public final ShopActivity activity;
    public final int kind;

    public ShopPagerAdapter(ShopActivity activity, ShopActivity owner, int kind) {
        super(owner);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        int type = activity.currentShopType;
        // Type 1 gives 2 pages, types 2 and 3 give one page, and any other type gives none.
        return type == 1 ? 2 : type == 2 || type == 3 ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        // Example: type 3 at position 0 gives id 30, and type 1 at position 1 gives id 11.
        return activity.currentShopType * 10L + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Id 11 under type 1 passes (11 / 10 = 1 and 11 % 10 = 1 < 2); under type 2 it fails, so
        // that page is dropped.
        return itemId / 10 == activity.currentShopType && itemId % 10 < getItemCount();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        // The traffic-only type 3 has its single page at position 0, yet that page must ask for
        // traffic, so "type" is forced to 1; for other types the position picks 0 (time) or 1
        // (traffic).
        args.putInt("type", activity.currentShopType == 3 ? 1 : position);
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
