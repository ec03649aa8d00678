/*
 * Keeps the orders screen's two tab headers in step with the pager. Each page selection sets the
 * selected state, the bold or normal text and the indicator visibility on both tabs, so exactly
 * one tab looks active.
 */
package orders;

import android.graphics.Typeface;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.calvenia.vpn.ui.order.OrderActivity;

/**
 * Marks the selected tab of the orders screen: bold text and its indicator shown.
 */
public final class OrderPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final OrderActivity activity;

    public OrderPageChangeListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 counts as the second tab. INVISIBLE keeps the hidden
        // indicator's space, so the header does not shift.
        boolean first = position == 0;
        activity.firstTabText.setSelected(first);
        activity.firstTabText.setTypeface(null, first ? Typeface.BOLD : Typeface.NORMAL);
        activity.firstTabIndicator.setVisibility(first ? View.VISIBLE : View.INVISIBLE);
        activity.secondTabText.setSelected(!first);
        activity.secondTabText.setTypeface(null, first ? Typeface.NORMAL : Typeface.BOLD);
        activity.secondTabIndicator.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
    }
}
