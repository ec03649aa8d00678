/*
 * On pull to refresh, asks TaskRequest for the withdraw orders with num 100 and replaces the
 * adapter's list with the result. On a row's child view click, copies that order's wallet address
 * to the clipboard and confirms with a toast. The request is disposed when the activity is
 * destroyed, and failures go to an ActionDispatcher built on the ToastReporter.
 */
package screens;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.user.account.beans.WithdrawOrdersBean;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.WithdrawOrderActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.SingleSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/** Pull to refresh loads the withdraw orders (/api/user/account/withdrawOrders); a row's copy button copies its address. */
public final class WithdrawOrderListener implements OnRefreshListener, OnItemChildClickListener {
    public final WithdrawOrderActivity activity;

    public WithdrawOrderListener(WithdrawOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // The map holds only num, the number of orders asked for.
        java.util.HashMap params = new java.util.HashMap();
        params.put("num", 100);
        app.core.TaskRequest request = new app.core.TaskRequest("/api/user/account/withdrawOrders");
        // The chain switches to the main thread so setList can touch the views. doFinally stops
        // the refresh spinner on success, error or disposal. Binding to ON_DESTROY stops a late
        // response from reaching a destroyed activity.
        request.params = params;
        ((SingleSubscribeProxy<Object>) request.get(WithdrawOrdersBean.class)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally(layout::finishRefresh)
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity.getLifecycle(), Lifecycle.Event.ON_DESTROY))))
            .subscribe(bean -> activity.orderAdapter.setList(((WithdrawOrdersBean) bean).orders),
                new app.dispatch.ActionDispatcher(locator.ServiceLocator.get(report.ToastReporter.class), 6));
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes the adapter's data list. The clicked view is not checked, so any
        // registered child view copies the address.
        WithdrawOrdersBean.OrderBean order = activity.orderAdapter.items.get(position);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("address", order.wallet_address));
        report.ToastReporter.showMessage(R.string.toast_copied_to_clipboard);
    }
}
