/*
 * Keeps the shop's two tab labels in step with the pager: page 0 marks the time tab selected and
 * bold, page 1 marks the traffic tab, and the other tab is plain.
 */
package screens;

import android.graphics.Typeface;

import androidx.viewpager2.widget.ViewPager2;

import com.calvenia.vpn.ui.ShopActivity;

/** Marks the shop tab of the shown page (time or traffic). */
public final class ShopPageCallback extends ViewPager2.OnPageChangeCallback {
    public final ShopActivity activity;

    public ShopPageCallback(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 or 1 leaves both tabs unselected and in normal weight.
        activity.timeTabView.setSelected(position == 0);
        activity.timeTabView.setTypeface(null, position == 0 ? Typeface.BOLD : Typeface.NORMAL);
        activity.trafficTabView.setSelected(position == 1);
        activity.trafficTabView.setTypeface(null, position == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }
}
