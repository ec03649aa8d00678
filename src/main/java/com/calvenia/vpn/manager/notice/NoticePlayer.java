package com.calvenia.vpn.manager.notice;

import core.NoticeCallback;

import reactive.TaskHandle;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.HallRefHolder;
import app.home.HomeFragment;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;

import disposal.DisposeUtils;

import hotnotice.NoticeDisplay;
import hotnotice.HotNoticeView;
import hotnotice.HotNoticeManager;
import hotnotice.NoticeClickListener;
import hotnotice.NoticeRemovalListener;
import hotnotice.NoticeShowListener;
import hotnotice.AnimationStateListener;
import hotnotice.VisibilityListener;

import layout.ChildLayoutParams;

public class NoticePlayer extends ConstraintLayout implements NoticeDisplay {
    public static final int NO_FLAGS = 0;
    public final FrameLayout container;
    public boolean idle;
    public Animator showAnimator;
    public Animator hideAnimator;
    public TaskHandle subscription;
    public CountDownTimer timer;
    public NoticesBean.NoticeBean playingNotice;
    public VisibilityListener listener;

    public NoticePlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.idle = true;
        View.inflate(context, 2131492971, this);
        this.container = (FrameLayout) findViewById(2131296580);
        if (!isInEditMode()) {
            setVisibility(GONE);
        }
        setOnClickListener(new NoticeClickListener(this, 0));
    }

    // Slides the current notice out and the new one in.
    public final void showNotice(NoticesBean.NoticeBean noticeBean, final NoticeCallback itemRemovedListener) {
        setVisibility(VISIBLE);
        final FrameLayout frameLayout = this.container;
        if (frameLayout.getChildCount() > 0) {
            final HotNoticeView hotNoticeView = (HotNoticeView) frameLayout.getChildAt(0);
            NoticeRemovalListener hideListener = new NoticeRemovalListener(hotNoticeView);
            Animator animator = this.hideAnimator;
            if (animator != null) {
                animator.cancel();
                this.hideAnimator = null;
            }
            Animator ofFloat = ObjectAnimator.ofFloat(hotNoticeView, "translationY", new float[]{0.0F, -frameLayout.getHeight()});
            ofFloat.setInterpolator(new LinearInterpolator());
            ofFloat.setDuration(300);
            ofFloat.addListener(hideListener);
            ofFloat.addListener(new AnimationStateListener(this, 1));
            this.hideAnimator = ofFloat;
            ofFloat.start();
        }
        final HotNoticeView hotNoticeView2 = new HotNoticeView(getContext(), null, 0);
        hotNoticeView2.setGravity(16);
        hotNoticeView2.setTextColor(-11908275);
        hotNoticeView2.setTextSize(1, 14.0f);
        hotNoticeView2.setSingleLine(true);
        hotNoticeView2.setEllipsize(TextUtils.TruncateAt.END);
        hotNoticeView2.setLayoutParams(new ChildLayoutParams(ChildLayoutParams.MATCH_PARENT, ChildLayoutParams.MATCH_PARENT));
        hotNoticeView2.setNotice(noticeBean);
        frameLayout.addView(hotNoticeView2);
        final NoticeShowListener showListener = new NoticeShowListener(this, itemRemovedListener);
        Animator animator2 = this.showAnimator;
        if (animator2 != null) {
            animator2.cancel();
            this.showAnimator = null;
        }
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(hotNoticeView2, "translationY", new float[]{frameLayout.getHeight(), 0.0F});
        ofFloat2.setInterpolator(new LinearInterpolator());
        ofFloat2.setDuration(300);
        ofFloat2.addListener(showListener);
        ofFloat2.addListener(new AnimationStateListener(this, 0));
        this.showAnimator = ofFloat2;
        ofFloat2.start();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            if (HotNoticeManager.instance == null) {
                HotNoticeManager.instance = new HotNoticeManager();
            }
            HotNoticeManager hotNoticeManager = HotNoticeManager.instance;
            hotNoticeManager.players.add(this);
            hotNoticeManager.play(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            if (HotNoticeManager.instance == null) {
                HotNoticeManager.instance = new HotNoticeManager();
            }
            HotNoticeManager.instance.players.remove(this);
            if (this.subscription != null) {
                DisposeUtils.dispose(this.subscription);
                this.subscription = null;
            }
            if (this.showAnimator != null) {
                this.showAnimator.cancel();
                this.showAnimator = null;
            }
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
            if (this.hideAnimator != null) {
                this.hideAnimator.cancel();
                this.hideAnimator = null;
            }
            this.container.removeAllViews();
            this.idle = true;
            this.playingNotice = null;
            setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        int visibility2 = getVisibility();
        super.setVisibility(visibility);
        if (visibility2 != visibility) {
            VisibilityListener homeBannerView = this.listener;
            if (homeBannerView != null) {
                HomeFragment homeFragment = ((HallRefHolder) homeBannerView).fragment;
                int i = HomeFragment.START_POSITION;
                homeFragment.updateBannerLayout();
            }
        }
    }

    @Override
    public NoticesBean.NoticeBean getPlayingNotice() {
        return this.playingNotice;
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }
}
