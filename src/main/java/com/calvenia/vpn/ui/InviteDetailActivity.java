/*
 * Lists the friends the user invited. initView sets up a RecyclerView with spacing and an adapter
 * that shows each record's account and registration time. It then fetches the invite detail and,
 * on the main thread, hands the list to the adapter. Errors go to ActionDispatcher with the toast
 * reporter, and the request is disposed at ON_DESTROY.
 */
package com.calvenia.vpn.ui;

import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.datacenter.http.modules.base.user.invite.beans.DetailBean;
import com.calvenia.vpn.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.adapter.BaseAdapter;
import app.core.TaskRequest;
import app.dispatch.ActionDispatcher;
import app.plan.ui.ItemSpacingDecoration;
import base.BaseToolbarActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import locator.ServiceLocator;
import report.ToastReporter;

/**
 * The friends the user invited, with their registration time.
 */
public class InviteDetailActivity extends BaseToolbarActivity {
    public BaseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_detail;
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
        // The adapter is built with null data; rows appear only after setData receives the fetched
        // list.
        adapter = new BaseAdapter(R.layout.item_message, null) {
            @Override
            public void convert(BaseViewHolder holder, Object item) {
                // The cast holds because the adapter receives only DetailBean records, through
                // setData below.
                DetailBean.RecordBean record = (DetailBean.RecordBean) item;
                holder.setText(R.id.username, record.getAccount());
                // create_time is in seconds while format takes milliseconds, hence the factor of
                // 1000; e.g. 1700000000 becomes 1700000000000 ms, shown in the device's time zone.
                holder.setText(R.id.descr, DateFormat.format("yyyy-MM-dd HH:mm", record.getCreate_time() * 1000L));
            }
        };
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ItemSpacingDecoration(this, 4));
        list.setAdapter(adapter);
        // The request starts during initView, so the list fills after the screen appears; a null
        // list from getList is passed to setData as it is.
        new TaskRequest("/api/user/invite/detail").get(DetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> adapter.setData(((DetailBean) bean).getList()),
                        new ActionDispatcher(ServiceLocator.get(ToastReporter.class), 6));
    }
}
