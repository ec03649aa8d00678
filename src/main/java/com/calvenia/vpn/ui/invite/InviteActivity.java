package com.calvenia.vpn.ui.invite;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.hall.activity.beans.InviteActivityBean;
import com.calvenia.datacenter.http.modules.base.user.invite.beans.InfoBean;
import com.calvenia.vpn.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import api.ApiResult;
import app.core.TaskRequest;
import app.dispatch.ActionDispatcher;
import base.BaseToolbarActivity;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import locator.ServiceLocator;
import report.ToastReporter;

/**
 * The invite screen: loads the user's invite info and the invite activity, then shows the
 * activity header or the plain QR poster (ActionDispatcher kind 18).
 */
public class InviteActivity extends BaseToolbarActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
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
        Single info = new TaskRequest("/api/user/invite/info").get(InfoBean.class);
        // The activity part goes through the invite-activity step (plans of the activity);
        // when it fails the screen still shows the plain poster.
        Single activity = new TaskRequest("/api/hall/activity/invite").get(InviteActivityBean.class)
                .flatMap(bean -> ((reactive.Observable) new app.dispatch.CallbackHandler(27).apply(bean)).single)
                .map(listener -> new ApiResult(listener))
                .onErrorReturn(error -> new ApiResult(null));
        Single<Object> pair = Single.zip(info, activity, (first, second) -> new Pair<>(first, second));
        pair.observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<Object>autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ActionDispatcher(this, 18), new ActionDispatcher(ServiceLocator.get(ToastReporter.class), 6));
    }
}
