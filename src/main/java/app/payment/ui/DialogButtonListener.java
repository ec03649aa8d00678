/*
 * Click handler for the two buttons of WithdrawConfirmDialog, chosen by action. Action 0 is cancel
 * and any other value is confirm. Both branches act only while the dialog has a WithdrawRequest
 * attached. Confirm dismisses the dialog first. If the activity's wallet is already bound, it
 * submits the amount directly. Otherwise it posts the request's address to the bind-wallet
 * endpoint and builds an Rx chain whose outcome reaches SuccessHandler, which carries the amount,
 * or ErrorHandler. That subscription is scoped to the activity's ON_DESTROY event.
 */
package app.payment.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.user.account.beans.BindWalletBean;
import com.calvenia.vpn.ui.WithdrawActivity;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;

import app.auth.InstanceCreator;
import app.auth.UserInfoMapper;
import click.ClickDispatcher;
import app.common.CompletionSource;
import app.common.ReactiveSource;
import app.core.TaskRequest;
import app.dispatch.ErrorHandler;
import app.dispatch.SuccessHandler;
import app.dispatch.WithdrawRequest;
import app.util.MultiHolder;
import app.observer.ScopedObserver;
import app.rx.CallbackObserver;
import app.rx.MappingTask;
import app.rx.ObservableTask;
import app.rx.OperatorTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.scope.CompletionTask;
import app.util.ViewUtils;
import functions.EndLoadingAction;
import common.StringFormatter;
import common.ThrottleClickListener;

public final class DialogButtonListener implements ThrottleClickListener {
    public final WithdrawConfirmDialog dialog;
    /**
     * 0 selects the cancel behaviour. WithdrawConfirmDialog passes 1 for confirm, and any non-zero
     * value takes that path.
     */
    public final int action;

    public DialogButtonListener(WithdrawConfirmDialog withdrawConfirmDialog, int action) {
        this.dialog = withdrawConfirmDialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    public final void onThrottleClick(View view) {
        switch (this.action) {
            case 0:
                WithdrawConfirmDialog dialog = this.dialog;
                // Cancel follows the same guard as confirm: with no request attached, the click
                // leaves the dialog open.
                if(dialog.request != null){
                    dialog.dismiss();
                }
                break;
            default:
                WithdrawRequest withdrawRequest = this.dialog.request;

                if(withdrawRequest != null){
                    this.dialog.dismiss();
                    final WithdrawActivity activity = withdrawRequest.activity;
                    // A wallet that is already bound skips the bind call, and the amount goes
                    // straight to submitWithdraw.
                    if(activity.isWalletBound){
                        activity.submitWithdraw(withdrawRequest.amount);
                    } else{
                        // Captured here so SuccessHandler receives the amount that was confirmed
                        // in the dialog.
                        final double amount = withdrawRequest.amount;

                        UserInfoMapper.getInstance();

                        // The request body has a single key, wallet_address, holding the address
                        // taken from the WithdrawRequest.
                        HashMap map = new HashMap();
                        map.put("wallet_address", withdrawRequest.address);
                        TaskRequest bindWalletReq = new TaskRequest("/api/user/account/bindWallet");
                        bindWalletReq.params = map;

                        // The bind reply and the end of the chain are observed on the main
                        // thread (the loading dialog and the handlers touch views).
                        ObservableTask task = bindWalletReq.parseAs(BindWalletBean.class).observeOn(AndroidSchedulers.mainThread());
                        MappingTask mapped = new MappingTask(task, new InstanceCreator(17), 1);
                        // The mapped stream is wrapped with EndLoadingAction and observed on the
                        // main thread again, so the observer's handlers run on the UI thread.
                        ReactiveSource observable = new OperatorTask(0, mapped, new EndLoadingAction(0)).observeOn(AndroidSchedulers.mainThread());
                        // The scope ends at the activity's ON_DESTROY. Wrapping the observer in
                        // ScopedObserver with this scope ties delivery of the bind result to the
                        // activity's lifetime.
                        MultiHolder multiHolder = ViewUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(activity.getLifecycle(), Lifecycle.Event.ON_DESTROY));
                        final CompletionTask scope = (CompletionTask) multiHolder.payload;
                        SuccessHandler successHandler = new SuccessHandler(activity, amount);
                        ErrorHandler errorHandler = new ErrorHandler(activity, 2);
                        CallbackObserver callbackObserver = new CallbackObserver(successHandler, errorHandler);

                        {
                            try {
                                // A NullPointerException raised during subscribe is rethrown
                                // unchanged. Any other Throwable is wrapped by
                                // StringFormatter.wrapFailure with the message "subscribeActual
                                // failed" and then thrown.
                                observable.subscribe(new ScopedObserver(scope, callbackObserver));
                            } catch (NullPointerException nullPointerException) {
                                throw nullPointerException;
                            } catch (Throwable t) {
                                throw StringFormatter.wrapFailure(t, "subscribeActual failed", t);
                            }
                        }
                    }
                }
                break;
        }
    }
}
