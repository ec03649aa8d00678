/*
 * A notice strip that shows one notice at a time in a frame container: the previous notice slides
 * up and out while the new one slides up from below. While attached it is registered with the
 * shared HotNoticeManager, which is asked to play into it. On detach it unregisters, cancels its
 * subscription, timer and both animators, clears the container and hides itself. Visibility
 * changes go to a listener so the home fragment can lay out its banner area again.
 */
package com.calvenia.vpn.manager.notice;

import com.calvenia.vpn.R;
import core.NoticeCallback;

import reactive.TaskHandle;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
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
    /**
     * Starts true in the constructor and is reset to true on detach.
     */
    public boolean idle;
    public Animator showAnimator;
    public Animator hideAnimator;
    /**
     * Disposed and cleared on detach, together with the timer and both animators.
     */
    public TaskHandle subscription;
    public CountDownTimer timer;
    /**
     * Returned by getPlayingNotice and cleared on detach.
     */
    public NoticesBean.NoticeBean playingNotice;
    public VisibilityListener listener;

    public NoticePlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.idle = true;
        View.inflate(context, R.layout.view_notice_player, this);
        this.container = findViewById(R.id.fl_notice_container);
        // Outside the layout editor the strip starts hidden and becomes visible only when
        // showNotice runs.
        if (!isInEditMode()) {
            setVisibility(GONE);
        }
        setOnClickListener(new NoticeClickListener(this, 0));
    }

    // Slides the current notice out and the new one in.
    public final void showNotice(NoticesBean.NoticeBean noticeBean, final NoticeCallback itemRemovedListener) {
        setVisibility(VISIBLE);
        final FrameLayout frameLayout = this.container;
        // Only the first child is slid out, and the removal listener built around it is attached
        // to that slide-out.
        if (frameLayout.getChildCount() > 0) {
            final HotNoticeView hotNoticeView = (HotNoticeView) frameLayout.getChildAt(0);
            NoticeRemovalListener hideListener = new NoticeRemovalListener(hotNoticeView);
            Animator oldHideAnimator = this.hideAnimator;
            // Cancelling an unfinished slide-out before replacing it keeps hideAnimator pointing
            // at a single running animation.
            if (oldHideAnimator != null) {
                oldHideAnimator.cancel();
                this.hideAnimator = null;
            }
            // Moves from 0 to minus the container height, fully above the top edge. With a 120 px
            // container it ends at -120 after 300 ms.
            Animator slideOut = ObjectAnimator.ofFloat(hotNoticeView, "translationY", new float[]{0.0F, -frameLayout.getHeight()});
            slideOut.setInterpolator(new LinearInterpolator());
            slideOut.setDuration(300);
            slideOut.addListener(hideListener);
            slideOut.addListener(new AnimationStateListener(this, 1));
            this.hideAnimator = slideOut;
            slideOut.start();
        }
        final HotNoticeView newNoticeView = new HotNoticeView(getContext(), null, 0);
        newNoticeView.setGravity(Gravity.CENTER_VERTICAL);
        newNoticeView.setTextColor(-11908275);
        newNoticeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        newNoticeView.setSingleLine(true);
        newNoticeView.setEllipsize(TextUtils.TruncateAt.END);
        // Filling the container makes the view as tall as the frame, which matches the distance
        // used by both slides.
        newNoticeView.setLayoutParams(new ChildLayoutParams(ChildLayoutParams.MATCH_PARENT, ChildLayoutParams.MATCH_PARENT));
        newNoticeView.setNotice(noticeBean);
        // Added after the outgoing view, so it is drawn above it while both animations run.
        frameLayout.addView(newNoticeView);
        final NoticeShowListener showListener = new NoticeShowListener(this, itemRemovedListener);
        Animator oldShowAnimator = this.showAnimator;
        if (oldShowAnimator != null) {
            oldShowAnimator.cancel();
            this.showAnimator = null;
        }
        // Starts one container height below and ends at 0. It moves the same distance over the
        // same 300 ms as the slide-out, so the two views travel together.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(newNoticeView, "translationY", new float[]{frameLayout.getHeight(), 0.0F});
        slideIn.setInterpolator(new LinearInterpolator());
        slideIn.setDuration(300);
        slideIn.addListener(showListener);
        slideIn.addListener(new AnimationStateListener(this, 0));
        this.showAnimator = slideIn;
        slideIn.start();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The manager singleton is created here if it is absent, so attach and detach work
            // whichever runs first.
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
            // Pending work, the show animation, the timer and the hide animation are all stopped
            // before the views are removed, so none of them acts on a cleared container.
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
            // Dropping all children means the next attach starts from an empty container.
            this.container.removeAllViews();
            this.idle = true;
            this.playingNotice = null;
            setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);
        // The listener fires only on a real change, so repeated calls with the same value do
        // nothing extra.
        if (oldVisibility != visibility) {
            VisibilityListener homeBannerView = this.listener;
            if (homeBannerView != null) {
                // Any VisibilityListener set here must be a HallRefHolder, because it is cast
                // without a check.
                HomeFragment homeFragment = ((HallRefHolder) homeBannerView).fragment;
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
