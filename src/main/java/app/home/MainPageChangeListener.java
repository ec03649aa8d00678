/*
 * Keeps MainActivity's bottom bar in step with the ViewPager2 page. Each selection styles one icon
 * and label pair as selected and the other two as normal, resizes the unread badge, and re-anchors
 * firstNavIcon over the selected icon. Page 0 maps to secondNavIcon and firstNavText, page 1 to
 * thirdNavIcon and secondNavText, and page 2 to fourthNavIcon and thirdNavText.
 */
package app.home;

import android.graphics.Typeface;

import androidx.viewpager2.widget.ViewPager2;

import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.main.MainActivity;

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import utils.StringUtils;

public final class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        MainActivity activity = this.activity;
        // The params are read before the switch and written back after it. A position outside 0 to
        // 2 changes no style and sets the same params back.
        LayoutParams layoutParams = (LayoutParams) activity.firstNavIcon.getLayoutParams();
        switch (position) {
            case 0:
                // A selected icon is raised with offset -2, sized 32 by 32, and given a bold
                // label. Unselected icons get offset 4, size 28 by 28 and a normal label.
                activity.secondNavIcon.setSelected(true);
                StringUtils.setOffsetY(activity.secondNavIcon, -2);
                StringUtils.setSize(activity.secondNavIcon, 32, 32);
                activity.firstNavText.setSelected(true);
                activity.firstNavText.setTypeface(null, Typeface.BOLD);
                activity.thirdNavIcon.setSelected(false);
                StringUtils.setOffsetY(activity.thirdNavIcon, 4);
                StringUtils.setSize(activity.thirdNavIcon, 28, 28);
                activity.secondNavText.setSelected(false);
                activity.secondNavText.setTypeface(null, Typeface.NORMAL);
                activity.fourthNavIcon.setSelected(false);
                StringUtils.setOffsetY(activity.fourthNavIcon, 4);
                StringUtils.setSize(activity.fourthNavIcon, 28, 28);
                // The badge is 14 by 14 on pages 0 and 1 and grows to 16 by 16 only on page 2.
                StringUtils.setBadgeWidth(activity.unreadBadge, 14);
                StringUtils.setBadgeHeight(activity.unreadBadge, 14);
                activity.thirdNavText.setSelected(false);
                activity.thirdNavText.setTypeface(null, Typeface.NORMAL);
                // Tying both start and end to the selected icon centres firstNavIcon horizontally
                // on it, given ConstraintLayout's default bias.
                layoutParams.startToStart = activity.secondNavIcon.getId();
                layoutParams.endToEnd = activity.secondNavIcon.getId();
                break;
            case 1:
                // Page 1 reverses the page 0 roles: secondNavIcon and firstNavText drop to normal
                // while thirdNavIcon and secondNavText are selected.
                activity.secondNavIcon.setSelected(false);
                StringUtils.setOffsetY(activity.secondNavIcon, 4);
                StringUtils.setSize(activity.secondNavIcon, 28, 28);
                activity.firstNavText.setSelected(false);
                activity.firstNavText.setTypeface(null, Typeface.NORMAL);
                activity.thirdNavIcon.setSelected(true);
                StringUtils.setOffsetY(activity.thirdNavIcon, -2);
                StringUtils.setSize(activity.thirdNavIcon, 32, 32);
                activity.secondNavText.setSelected(true);
                activity.secondNavText.setTypeface(null, Typeface.BOLD);
                activity.fourthNavIcon.setSelected(false);
                StringUtils.setOffsetY(activity.fourthNavIcon, 4);
                StringUtils.setSize(activity.fourthNavIcon, 28, 28);
                StringUtils.setBadgeWidth(activity.unreadBadge, 14);
                StringUtils.setBadgeHeight(activity.unreadBadge, 14);
                activity.thirdNavText.setSelected(false);
                activity.thirdNavText.setTypeface(null, Typeface.NORMAL);
                layoutParams.startToStart = activity.thirdNavIcon.getId();
                layoutParams.endToEnd = activity.thirdNavIcon.getId();
                break;
            case 2:
                activity.secondNavIcon.setSelected(false);
                StringUtils.setOffsetY(activity.secondNavIcon, 4);
                StringUtils.setSize(activity.secondNavIcon, 28, 28);
                activity.firstNavText.setSelected(false);
                activity.firstNavText.setTypeface(null, Typeface.NORMAL);
                activity.thirdNavIcon.setSelected(false);
                StringUtils.setOffsetY(activity.thirdNavIcon, 4);
                StringUtils.setSize(activity.thirdNavIcon, 28, 28);
                activity.secondNavText.setSelected(false);
                activity.secondNavText.setTypeface(null, Typeface.NORMAL);
                activity.fourthNavIcon.setSelected(true);
                StringUtils.setOffsetY(activity.fourthNavIcon, -2);
                StringUtils.setSize(activity.fourthNavIcon, 32, 32);
                StringUtils.setBadgeWidth(activity.unreadBadge, 16);
                StringUtils.setBadgeHeight(activity.unreadBadge, 16);
                activity.thirdNavText.setSelected(true);
                activity.thirdNavText.setTypeface(null, Typeface.BOLD);
                layoutParams.startToStart = activity.fourthNavIcon.getId();
                layoutParams.endToEnd = activity.fourthNavIcon.getId();
                break;
        }
        // Changing fields on the params does not request a layout by itself; setLayoutParams
        // applies the new anchors and triggers the relayout.
        activity.firstNavIcon.setLayoutParams(layoutParams);
    }
}
