/*
 * A settings page that only supplies its layout, toolbar and title ids to BaseToolbarActivity.
 * initView adds nothing, so activity_more alone sets what the page shows.
 */
package com.calvenia.vpn.ui;

import android.os.Bundle;

import com.calvenia.vpn.R;

import base.BaseToolbarActivity;

/**
 * The "more" settings page opened from the settings screen.
 */
public class MoreActivity extends BaseToolbarActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getTitleId() {
        return R.id.tv_title;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
