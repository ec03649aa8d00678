package com.calvenia.vpn.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The page-load bar of the web screen; hidden once the page is loaded. */
public class WebProgress extends ProgressBar {
    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        setVisibility(progress >= 100 ? GONE : VISIBLE);
    }
}
