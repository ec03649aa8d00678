/*
 * Links the plan list screen to loading and purchase flows. accept receives the loaded plans, puts
 * them into the adapter and asks the fragment to refresh. onItemSelected, run when a plan is
 * tapped, requests the user's balance with loading actions around it, bound to the activity
 * lifecycle, and passes the result together with the chosen plan and the coupon display setting to
 * a purchase observer. Child clicks are forwarded to a shared helper.
 */
package app.plan.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.adapter.QuickAdapter;
import core.EventBusProvider;
import app.auth.InstanceCreator;
import app.auth.UserInfoMapper;
import app.base.TaskSource;
import app.common.ItemListener;
import app.common.LoadingEndAction;
import app.common.StringFormatter;
import store.ConfigManager;
import app.core.TaskRequest;
import app.dispatch.ActionDispatcher;
import locator.ServiceLocator;
import app.plan.model.PlanItem;
import app.plan.model.PlansResult;
import app.purchase.CouponHelper;
import app.purchase.PurchaseObserver;
import app.reactive.disposables.ScopeProviderWrapper;
import app.reactive.functions.ResultConsumer;
import app.reactive.observers.SubscribeHandler;
import app.reactive.operators.DisposableTask;
import app.reactive.operators.ObservableWrapper;
import app.reactive.operators.ResultObserver;
import app.reactive.operators.TaskOperator;
import app.reactive.schedulers.SchedulerProvider;
import report.ToastReporter;
import app.scope.ScopeHolder;
import app.text.StringUtils;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PlansBean;
import com.calvenia.datacenter.http.modules.base.user.account.beans.BalanceBean;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public final class PlanPurchaseHandler implements ResultConsumer, ItemListener {
    public final PlanFragment host;

    public PlanPurchaseHandler(PlanFragment host) {
        this.host = host;
    }

    @Override
    public final void accept(Object value) {
        PlansResult result = (PlansResult) value;
        final PlanFragment host = this.host;
        // Data is set before the refresh call so that the refresh sees the new list.
        host.adapter.setData(result.plans);
        host.refreshPlans();
    }

    @Override
    public final void onItemSelected(int position) {
        PlanFragment host = this.host;
        host.getClass();
        EventBusProvider instance = EventBusProvider.getInstance();
        instance.getClass();
        ConfigBean configBean = (ConfigBean) ConfigManager.getHolder().value;
        // When no config has been loaded the tap does nothing, because the coupon display flag
        // comes from it.
        if (configBean != null) {
            // The coupon helper is created on first use and then shared through its static field.
            if (CouponHelper.instance == null) {
                CouponHelper.instance = new CouponHelper();
            }
            CouponHelper couponHelper = CouponHelper.instance;
            FragmentActivity hostActivity = host.requireActivity();
            // `position` must be a valid index into the adapter's items, or get throws.
            PlansBean.PlanGoodsBean planGoodsBean = ((PlanItem) host.adapter.items.get(position)).goods;
            boolean displayCoupon = configBean.isDisplay_coupon();
            couponHelper.getClass();
            UserInfoMapper.getInstance().getClass();
            // The balance request is built first, then wrapped so that a loading start action runs
            // on subscribe and a loading end action runs when it finishes, and the result is
            // scheduled again.
            ObservableWrapper balanceRequest = new TaskRequest("/api/user/account/balance").toSource(BalanceBean.class).scheduleOn(SchedulerProvider.get());
            InstanceCreator loadingStart = new InstanceCreator(17);
            DisposableTask disposableTask = new DisposableTask(balanceRequest, loadingStart, 1);
            LoadingEndAction loadingEnd = new LoadingEndAction(0);
            TaskSource source = new TaskOperator(0, disposableTask, loadingEnd).scheduleOn(SchedulerProvider.get());
            Lifecycle.Event untilEvent = Lifecycle.Event.ON_DESTROY;
            // The subscription is tied to the activity lifecycle and ends at ON_DESTROY, so no
            // result is delivered to a destroyed activity.
            ScopeHolder scopeHolder = StringUtils.bindScope(AndroidLifecycleScopeProvider.from(hostActivity.getLifecycle(), untilEvent));
            PurchaseObserver purchaseObserver = new PurchaseObserver(couponHelper, hostActivity, planGoodsBean, displayCoupon);
            ToastReporter toastReporter = (ToastReporter) ServiceLocator.get(ToastReporter.class);
            // Errors go to this dispatcher, built with the toast reporter, while successful
            // balances go to the purchase observer.
            ActionDispatcher actionDispatcher = new ActionDispatcher(toastReporter, 6);
            ScopeProviderWrapper scope = (ScopeProviderWrapper) scopeHolder.scope;
            ResultObserver resultObserver = new ResultObserver(purchaseObserver, actionDispatcher);
            // A NullPointerException from subscribing is rethrown unchanged; any other failure is
            // wrapped with the message "subscribeActual failed".
            try {
                source.subscribeActual(new SubscribeHandler(scope, resultObserver));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
            }
        }
    }

    @Override
    public final void onItemChildClick(QuickAdapter quickAdapter, View view, int position) {
        // Child view clicks are handed to the shared dispatch helper together with this handler.
        StringFormatter.dispatchChildClick(this, quickAdapter, view, position);
    }
}
