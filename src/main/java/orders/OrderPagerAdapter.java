/*
 * Supplies the orders pager with its pages by handing each position to
 * OrderListFragment.newInstance, which builds that tab's list.
 */
package orders;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calvenia.vpn.ui.order.OrderActivity;

/**
 * The two tabs of the orders screen: 0 unpaid orders, 1 paid orders.
 */
public final class OrderPagerAdapter extends FragmentStateAdapter {
    public OrderPagerAdapter(OrderActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return OrderListFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so only positions 0 and 1 reach createFragment.
        return 2;
    }
}
