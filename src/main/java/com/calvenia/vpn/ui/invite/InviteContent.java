package com.calvenia.vpn.ui.invite;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.user.invite.beans.InfoBean;
import com.calvenia.vpn.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import click.ClickDispatcher;
import common.ThrottleClickListener;

/**
 * The invite screen's content for one invite info: the views it fills, the QR image and the
 * captured share poster, and the share and copy actions.
 */
public class InviteContent implements ThrottleClickListener {
    public final InviteActivity activity;
    public final Context context;
    public final InfoBean bean;
    public final View placeholder;
    public final View header;
    public final ViewGroup container;
    public final ViewGroup posterContainer;
    public Bitmap qrBitmap;
    public Bitmap snapshot;

    public InviteContent(InviteActivity activity, InfoBean bean) {
        this.activity = activity;
        this.context = activity;
        this.bean = bean;
        this.placeholder = activity.findViewById(R.id.placeholder);
        this.header = activity.findViewById(R.id.header);
        this.container = activity.findViewById(R.id.container);
        this.posterContainer = activity.findViewById(R.id.posterContainer);
        View record = activity.findViewById(R.id.tvInviteRecord);
        if (record != null) {
            record.setOnClickListener(this);
        }
        View rule = activity.findViewById(R.id.tvActivityRule);
        if (rule != null) {
            rule.setOnClickListener(this);
        }
    }

    /** The text of the QR image: the invite link, or the code when there is no link. */
    public String getQrContent() {
        return TextUtils.isEmpty(bean.getInvite_url()) ? bean.getInvite_code() : bean.getInvite_url();
    }

    /** Builds the poster, saves it to the gallery and shares it through the system chooser. */
    public void shareToWechat() {
        ShareHelper helper = new ShareHelper(this);
        reactive.Observable chain = (reactive.Observable) helper.apply(api.ApiResult.SUCCESS);
        io.reactivex.Single<Object> single = chain.single;
        single.as(AutoDispose.<Object>autoDisposable(AndroidLifecycleScopeProvider.from(activity.getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(helper, new ActionDispatcher(0));
    }

    /** Copies the invite link. */
    public void copyInviteUrl() {
        store.KeyValueStore.copyToClipboard(getQrContent());
        report.ToastReporter.showMessage(R.string.toast_copied_to_clipboard);
    }

    @Override
    public void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    public void onThrottleClick(View view) {
    }
}
