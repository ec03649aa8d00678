/*
 * Shows the user's agent rebate: the balance and one or two rebate ratios from the RebateManager
 * singleton, plus an invite or a withdraw button. onViewCreated binds the views, fills them from
 * the manager's current state and then registers the fragment as the manager's listener.
 * onDestroyView clears that listener, and onResume asks the manager to refresh and fetch.
 * updateRebate picks the ratio layout and button, and clicks reach onThrottleClick through
 * ClickDispatcher.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import base.BaseFragment;

import click.ClickDispatcher;
import format.NumberFormatter;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import listeners.ScrollLayoutListener;
import navigation.Navigator;
import reactive.DisplayUtils;
import rebate.RebateListener;
import rebate.RebateManager;
import base.AppContext;
import utils.StringUtils;

import com.calvenia.datacenter.http.modules.base.user.agent.beans.InfoBean;
import com.calvenia.uikit.view.IconButton;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.RebateDetailActivity;

import common.TextStyler;
import common.ThrottleClickListener;

import java.util.Objects;

public class RebateFragment extends BaseFragment implements ThrottleClickListener, RebateListener {
    public ScrollView scrollView;
    public ConstraintLayout rootLayout;
    public TextView detailText;
    public TextView ratioText;
    public Group singleRatioGroup;
    public TextView firstRatioText;
    public TextView secondRatioText;
    public Group doubleRatioGroup;
    public TextView balanceText;
    public IconButton leftButton;
    public IconButton rightButton;
    public InfoBean info;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_invite_rebate;
    }

    @Override
    public final int getTitleId() {
        return R.id.title_bar;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseViews();
        scrollView = view.findViewById(R.id.scroll_view);
        rootLayout = view.findViewById(R.id.root_layout);
        detailText = view.findViewById(R.id.detail_text);
        ratioText = view.findViewById(R.id.ratio_text);
        singleRatioGroup = view.findViewById(R.id.single_ratio_group);
        firstRatioText = view.findViewById(R.id.first_ratio_text);
        secondRatioText = view.findViewById(R.id.second_ratio_text);
        doubleRatioGroup = view.findViewById(R.id.double_ratio_group);
        balanceText = view.findViewById(R.id.balance_text);
        leftButton = view.findViewById(R.id.left_button);
        rightButton = view.findViewById(R.id.right_button);
        detailText.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // The balance is shown at once from the manager's cached value, before any fetch from
        // onResume.
        String balance = RebateManager.getInstance().balance;
        balanceText.setText(balance);
        adjustLayout();
        // force is true because info starts null. If the manager's info is also null,
        // Objects.equals holds, and an unforced call would return without showing the placeholder
        // state.
        updateRebate(RebateManager.getInstance().info, true);
        // The listener is set only after the views are filled. It is cleared in onDestroyView so
        // the manager keeps no reference to destroyed views.
        RebateManager.getInstance().listener = this;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RebateManager.getInstance().listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        RebateManager.getInstance().refresh();
        RebateManager.getInstance().fetch();
    }

    /**
     * Sets the root height to WRAP_CONTENT and pins both buttons under the balance text. Top-to-top
     * is UNSET so it does not compete with topToBottom.
     */
    public final void adjustLayout() {
        // Height WRAP_CONTENT lets the root grow with whichever ratio group is visible.
        StringUtils.setHeight(rootLayout, LayoutParams.WRAP_CONTENT);
        LayoutParams leftParams = (LayoutParams) leftButton.getLayoutParams();
        leftParams.topToTop = LayoutParams.UNSET;
        leftParams.topToBottom = R.id.balance_text;
        leftButton.setLayoutParams(leftParams);
        LayoutParams rightParams = (LayoutParams) rightButton.getLayoutParams();
        rightParams.topToTop = LayoutParams.UNSET;
        rightParams.topToBottom = R.id.balance_text;
        rightButton.setLayoutParams(rightParams);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(this, 7));
    }

    public final void updateRebate(InfoBean info, boolean force) {
        // Without force, an info equal to the stored one, including null against null, returns
        // early and leaves the balance text as it was.
        if (!force && Objects.equals(this.info, info)) return;
        this.info = info;
        balanceText.setText(RebateManager.getInstance().balance);   // fetch() forces this call when the balance changed
        // There are three layouts. rebate_ratio and first_rebate_ratio both set give the double
        // group with the invite button; rebate_ratio alone gives the single group; a null info or
        // rebate_ratio gives the unfinished_ranking text with the withdraw button.
        if (info != null && info.getRebate_ratio() != null) {
            if (info.getFirst_rebate_ratio() != null) {
                singleRatioGroup.setVisibility(View.GONE);
                doubleRatioGroup.setVisibility(View.VISIBLE);
                TextStyler firstStyler = TextStyler.of(firstRatioText);
                // Ratios are fractions scaled to percent before formatting: a first ratio of 0.25
                // becomes 25 and is shown with a % appended, at 12dp and not bold.
                firstStyler.append(NumberFormatter.format(info.getFirst_rebate_ratio() * 100.0F));
                firstStyler.append("%");
                firstStyler.textSize = DisplayUtils.dpToPx(12.0F);
                firstStyler.bold = false;
                firstStyler.apply();
                TextStyler secondStyler = TextStyler.of(secondRatioText);
                secondStyler.append(NumberFormatter.format(info.getRebate_ratio() * 100.0F));
                secondStyler.append("%");
                secondStyler.textSize = DisplayUtils.dpToPx(12.0F);
                secondStyler.bold = false;
                secondStyler.apply();
            } else {
                singleRatioGroup.setVisibility(View.VISIBLE);
                doubleRatioGroup.setVisibility(View.GONE);
                TextStyler styler = TextStyler.of(ratioText);
                styler.append(NumberFormatter.format(info.getRebate_ratio() * 100.0F));
                styler.append("%");
                // The single ratio is drawn larger, at 20dp.
                styler.textSize = DisplayUtils.dpToPx(20.0F);
                styler.bold = false;
                styler.apply();
            }
            // Whenever a ratio is shown, only the left button, which opens invite, is visible.
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
        } else {
            singleRatioGroup.setVisibility(View.VISIBLE);
            doubleRatioGroup.setVisibility(View.GONE);
            ratioText.setText(R.string.unfinished_ranking);
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
        }
        // adjustLayout runs again after the group and button visibility changes, so every update
        // ends with the buttons pinned under the balance text.
        adjustLayout();
    }

    @Override
    public final void onClick(View v) {
        // Clicks go to ClickDispatcher with this fragment; the actions themselves live in
        // onThrottleClick.
        ClickDispatcher.dispatch(this, v);
    }

    @Override
    public final void onThrottleClick(View v) {
        int id = v.getId();
        if (id == R.id.detail_text) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppContext.getContext(), RebateDetailActivity.class);
            // The detail intent is built on the application context and started from the current
            // top activity, with a null third argument.
            navigator.start(AppContext.getTopActivity(), intent, null);
        } else if (id == R.id.left_button) {
            Navigator.getInstance().openInvite();
        } else if (id == R.id.right_button) {
            Navigator.getInstance().openWithdraw();
        }
    }
}
