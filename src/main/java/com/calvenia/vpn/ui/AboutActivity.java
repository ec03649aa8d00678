/*
 * Builds the about screen. initView binds the views, fills the version line from the app name and
 * version code, and shows or hides the agreement links and the website entry according to the URLs
 * in the shared server config. Clicks on the website entry and both links are handed to
 * ClickDispatcher. onThrottleClick is the ThrottleClickListener callback: it rereads the config at
 * click time and opens a URL only when that URL is non-empty. The activity registers with the
 * event bus at the end of initView and unregisters in onUnregisterListeners. While it is
 * registered, each server-config change reruns only the website visibility check.
 */
package com.calvenia.vpn.ui;

import events.ServerConfigChangedEvent;

import core.EventBusProvider;

import store.ConfigManager;

import base.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.vpn.R;

import common.StringFormatter;
import common.ThrottleClickListener;

import org.greenrobot.eventbus.ThreadMode;

import navigation.Navigator;

import app.dispatch.ActionClickListener;

import util.StringUtils;

import appinfo.AppInfo;

import click.ClickDispatcher;

import org.greenrobot.eventbus.Subscribe;

/**
 * 关于应用界面
 * 显示应用版本、Logo和官网链接
 */
public class AboutActivity extends BaseActivity implements ThrottleClickListener {

    public static final int DEFAULT_STATE;

    public ImageView logoImage;

    public ConstraintLayout websiteContainer;

    public TextView versionText;

    public TextView userAgreementView;

    public TextView andTextView;

    public TextView privacyPolicyView;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onUnregisterListeners() {
        // 取消注册 EventBus
        EventBusProvider.getInstance().getEventBus().unregister(this);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        this.logoImage = findViewById(R.id.logo_image);
        this.websiteContainer = findViewById(R.id.container_website);
        this.versionText = findViewById(R.id.version_text);
        this.userAgreementView = findViewById(R.id.tv_user_agreement);
        this.andTextView = findViewById(R.id.tv_and);
        this.privacyPolicyView = findViewById(R.id.tv_privacy_policy);

        // 显示应用版本
        this.versionText.setText(StringUtils.format(
                getString(R.string.version),
                AppInfo.getAppName(),
                AppInfo.getVersionCode()
        ));

        // The agreement and privacy URLs are read once here. Their visibility is not rechecked
        // when a config change event arrives; only the website entry is.
        String userAgreementUrl = ((ServerConfigBean) StringFormatter.getConfigManager().config).getData().getUserAgreement();
        String privacyPolicyUrl = ((ServerConfigBean) StringFormatter.getConfigManager().config).getData().getPrivacyPolicy();

        // The two links and the "and" separator are shown or hidden as one group. If only one URL
        // is set, for example an agreement URL with an empty privacy URL, all three stay visible,
        // and tapping the empty link does nothing because onThrottleClick returns early.
        if (TextUtils.isEmpty(userAgreementUrl) && TextUtils.isEmpty(privacyPolicyUrl)) {
            this.userAgreementView.setVisibility(View.GONE);
            this.andTextView.setVisibility(View.GONE);
            this.privacyPolicyView.setVisibility(View.GONE);
        } else {
            this.userAgreementView.setVisibility(View.VISIBLE);
            this.andTextView.setVisibility(View.VISIBLE);
            this.privacyPolicyView.setVisibility(View.VISIBLE);
        }

        // The logo and version text get their own ActionClickListener instances instead of this
        // activity, so their clicks do not reach onClick or onThrottleClick here.
        this.logoImage.setOnClickListener(new ActionClickListener(0));
        this.versionText.setOnClickListener(new ActionClickListener(1));

        // 官网入口点击
        this.websiteContainer.setOnClickListener(this);

        this.userAgreementView.setOnClickListener(this);
        this.privacyPolicyView.setOnClickListener(this);

        // 初始化官网链接可见性
        this.updateWebsiteVisibility();

        // 注册 EventBus
        EventBusProvider.getInstance().getEventBus().register(this);
    }

    /**
     * 根据官网链接设置官网入口可见性
     */
    public final void updateWebsiteVisibility() {
        // The URL is read fresh on each call, so after a change event it reflects the latest
        // config. TextUtils.isEmpty treats both null and "" as absent.
        String website = ((ServerConfigBean) StringFormatter.getConfigManager().config).getData().getOfficialWebsite();

        if (TextUtils.isEmpty(website)) {
            // 无官网链接：隐藏
            this.websiteContainer.setVisibility(View.GONE);
        } else {
            // 有官网链接：显示
            this.websiteContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    /**
     * 接收服务器配置变化事件
     * 当配置变化时，重新检查官网入口可见性
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerConfigChanged(ServerConfigChangedEvent event) {
        // The subscriber runs on the main thread, which is required because it changes view
        // visibility.
        this.updateWebsiteVisibility();
    }

    @Override
    public void onThrottleClick(View view) {
        int id = view.getId();
        
        // The website entry opens through openUrl, while the two policy links use openWebPage with
        // a string-resource title. Each URL is read again here rather than cached from initView.
        if (id == R.id.container_website) {
            // 点击官网链接
            String websiteUrl = ((ServerConfigBean) StringFormatter.getConfigManager().config).getData().getOfficialWebsite();
            
            if (!TextUtils.isEmpty(websiteUrl)) {
                Navigator.getInstance().openUrl(websiteUrl);
            }
        } else if (id == R.id.tv_user_agreement) {
            String userAgreementUrl = ((ServerConfigBean) StringFormatter.getConfigManager().config).getData().getUserAgreement();
            if (TextUtils.isEmpty(userAgreementUrl)) {
                return;
            }
            Navigator.getInstance().openWebPage(userAgreementUrl, getString(R.string.user_agreement));
        } else if (id == R.id.tv_privacy_policy) {
            String privacyPolicyUrl = ((ServerConfigBean) StringFormatter.getConfigManager().config).getData().getPrivacyPolicy();
            if (TextUtils.isEmpty(privacyPolicyUrl)) {
                return;
            }
            Navigator.getInstance().openWebPage(privacyPolicyUrl, getString(R.string.privacy_policy));
        }
    }

    @Override
    public final int getInsetViewId() {
        return R.id.status_bar_space;
    }

    @Override
    public final int getLayoutId() {
        // The layout must contain every id looked up in initView. A missing view would make
        // findViewById return null and the first setText or setVisibility call would throw.
        return R.layout.about;
    }

    @Override
    public final int getToolbarId() {
        return R.id.title_bar;
    }
}
