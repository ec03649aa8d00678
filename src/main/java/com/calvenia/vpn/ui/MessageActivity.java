/*
 * Shows the user's messages in a list. initView connects a RecyclerView to a MessageAdapter
 * created with no data. Every onResume asks the server for the list again and refreshes the unread
 * counter once the reply arrives. The result goes to ActionDispatcher kind 1 on this activity, and
 * any error goes to kind 6 on the toast reporter.
 */
package com.calvenia.vpn.ui;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.datacenter.http.modules.base.user.message.beans.ListBean;
import com.calvenia.vpn.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.core.TaskRequest;
import app.dispatch.ActionDispatcher;
import base.BaseToolbarActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import locator.ServiceLocator;
import report.ToastReporter;

/**
 * The user's messages, loaded on each resume (ActionDispatcher kind 1 fills the list).
 */
public class MessageActivity extends BaseToolbarActivity {
    public MessageAdapter messageAdapter;
    public boolean firstLoadDone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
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
        RecyclerView list = findViewById(R.id.flag);
        messageAdapter = new MessageAdapter(null);
        // The adapter keeps the list view so that its onFirstLoad can scroll back to position 0.
        messageAdapter.recyclerView = list;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new app.plan.ui.ItemSpacingDecoration(this, 5));
        list.setAdapter(messageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AutoDispose ties the request to ON_DESTROY, so a reply that arrives after the screen is
        // destroyed reaches neither handler. observeOn runs the unread reload and both handlers on
        // the main thread. A later resume sends a fresh request.
        new TaskRequest("/api/user/message/list").get(ListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(list -> manager.UnreadCounter.getInstance().load())   // listed messages count as read
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ActionDispatcher(this, 1), new ActionDispatcher(ServiceLocator.get(ToastReporter.class), 6));
    }
}
