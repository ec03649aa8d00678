/*
 * Builds the invite header for InviteActivity. The constructor swaps the inherited placeholder for
 * the header, inflates the header layout into the container, fills in the invite code, QR image
 * and invited count from the InfoBean, and registers this view as click handler for five controls.
 * For a user whose settings lack the rule-shown flag it opens the rule dialog, and showRuleDialog
 * persists that flag so later visits skip it. Clicks arrive in onThrottleClick, which routes by
 * view id to navigation, copying, the rule dialog or the inherited share methods.
 */
package com.calvenia.vpn.ui.invite;

import callbacks.CallbackHandler;

import utilcode.AppContext;

import store.ConfigManager;

import app.auth.RouteController;

import store.KeyValueStore;

import app.model.InviteInfo;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvenia.datacenter.http.modules.base.user.invite.beans.InfoBean;
import com.calvenia.datacenter.proxy.beans.UserSettingInfo;
import com.calvenia.uikit.view.IconButton;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.InviteDetailActivity;

import common.TextStyler;

import locator.ServiceLocator;

import navigation.Navigator;

import report.ToastReporter;

import app.payment.ui.RuleDialog;

import com.google.gson.Gson;

public final class InviteHeaderView extends InviteContent {
    /**
     * Passed to RuleDialog together with the bean each time the rule dialog is created.
     */
    public final InviteInfo listener;

    public InviteHeaderView(InviteActivity activity, InfoBean bean, InviteInfo listener) {
        super(activity, bean);
        this.listener = listener;
        this.placeholder.setVisibility(View.GONE);
        this.header.setVisibility(View.VISIBLE);
        View v = LayoutInflater.from(activity).inflate(R.layout.view_invite_header_content, container);
        TextView tvCode = v.findViewById(R.id.tvInviteCode);
        ImageView ivQRCode = v.findViewById(R.id.ivQrCode);
        TextView tvInviteCode = v.findViewById(R.id.tvInviteCode2);
        TextView tvInvitedNumber = v.findViewById(R.id.tvInviteNumber);
        ImageView ivCopy = v.findViewById(R.id.ivCopy);
        TextView tvLookDetail = v.findViewById(R.id.tvInviteDetail);
        IconButton ibWeChat = v.findViewById(R.id.ibWechat);
        IconButton ibCopyUrl = v.findViewById(R.id.ibCopyUrl);
        // Composes one styled line in tvInviteCode from three parts: the label, the invite code,
        // then the WeChat scan hint.
        TextStyler styler = TextStyler.with(tvCode);
        styler.append(activity.getString(R.string.invite_your_invite_code));
        styler.append(bean.getInvite_code());
        styler.color = ContextCompat.getColor(activity, R.color.primaryColor);
        styler.append(activity.getString(R.string.let_your_friend_scan_qr_code_with_wechat));
        styler.build();
        // qrBitmap is inherited and computed only while still null, so ShareHelper's poster, which
        // checks the same field, reuses this bitmap instead of computing it again.
        if (qrBitmap == null) {
            qrBitmap = com.bumptech.glide.d.j(getQrContent());
        }
        ivQRCode.setImageBitmap(qrBitmap);
        tvInviteCode.setText(bean.getInvite_code());
        // The count is converted to a String first, because an int handed directly to setText
        // would be treated as a string resource id.
        tvInvitedNumber.setText(String.valueOf(bean.getInvite_num()));
        // tvInviteCode2 and ivCopy both lead to the copy branch of onThrottleClick.
        tvInviteCode.setOnClickListener(this);
        ivCopy.setOnClickListener(this);
        tvLookDetail.setOnClickListener(this);
        ibWeChat.setOnClickListener(this);
        ibCopyUrl.setOnClickListener(this);
        RouteController.getInstance();
        UserSettingInfo userSetting = (UserSettingInfo) ConfigManager.getUserSettingProxy().data;
        // A missing settings object also counts as not shown, so the dialog opens. In that case
        // showRuleDialog has nothing to mark, and the dialog opens again on every construction
        // until the settings are loaded.
        if (userSetting == null || !userSetting.isInviteActivityRuleShowed()) {
            showRuleDialog();
        }
    }

    /**
     * 弹窗
     */
    public final void showRuleDialog() {
        // Each call builds a new dialog, so the dialog can be shown both automatically and from
        // the activity-rule link.
        RuleDialog ruleDialog = new RuleDialog(context, bean, listener);
        ruleDialog.callback = new CallbackHandler(24);
        ruleDialog.show();
        RouteController.getInstance();
        ConfigManager manager = ConfigManager.getUserSettingProxy();
        // remember for the logged-in user that the rule dialog was shown
        if ((Long) manager.userId != null) {
            UserSettingInfo userSetting = (UserSettingInfo) manager.data;
            // Writes only while the flag is still false, so reopening from the rule link does not
            // rewrite storage. The whole settings object is saved as JSON under the per-user key,
            // which keeps the copy in memory and the stored copy in step.
            if (userSetting != null && !userSetting.isInviteActivityRuleShowed()) {
                ((UserSettingInfo) manager.data).setInviteActivityRuleShowed(true);
                KeyValueStore.forUser((Long) manager.userId).putString("data_center_user_setting_info",
                        new Gson().toJson((UserSettingInfo) manager.data));
            }
        }
    }

    @Override
    public final void onThrottleClick(View v) {
        // This check sits apart from the chain below, but none of the later ids match
        // tvInviteRecord, so only the detail screen opens.
        if (v.getId() == R.id.tvInviteRecord) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppContext.getApp(), InviteDetailActivity.class);
            // The intent is built on the application context but started from the top activity
            // that AppContext reports.
            navigator.startActivity(AppContext.getTopActivity(), intent, null);
        }
        if (v.getId() == R.id.tvActivityRule) {
            showRuleDialog();
        } else if (v.getId() == R.id.tvInviteCode2 || v.getId() == R.id.ivCopy) {
            // Both the code text and the copy icon copy the bare invite code, then confirm with a
            // toast.
            KeyValueStore.copyToClipboard(bean.getInvite_code());
            ServiceLocator.get(ToastReporter.class).showToast(R.string.toast_copied_to_clipboard);
        } else if (v.getId() == R.id.tvInviteDetail) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppContext.getApp(), InviteDetailActivity.class);
            navigator.startActivity(AppContext.getTopActivity(), intent, null);
        } else if (v.getId() == R.id.ibWechat) {
            // shareToWechat and copyInviteUrl are inherited from InviteContent.
            shareToWechat();
        } else if (v.getId() == R.id.ibCopyUrl) {
            copyInviteUrl();
        }
    }
}
