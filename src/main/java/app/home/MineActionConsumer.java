/*
 * Carries out MineFragment actions for a Boolean result, ignoring its value, with the mode fixed
 * at construction picking the action. Mode 0 handles the inviter binding and mode 1 shows a
 * TipDialog of type 1. Any other mode requests quick login info and binds that request to the
 * fragment's lifecycle.
 */
package app.home;

import com.calvenia.vpn.R;

import app.dispatch.ActionDispatcher;
import chain.TaskChain;
import common.ResultMapper;
import data.ApiRepository;
import data.ResultFunction;
import data.UserRepository;
import dialogs.TipDialog;
import dispose.ScopeConverter;
import network.ApiRequest;
import locator.ServiceLocator;
import operators.GuardedStream;
import operators.MappedStream;
import operators.ScheduledStream;
import report.ToastReporter;
import results.ResultConsumer;
import store.SessionStore;
import threads.WorkerPools;
import utils.StringUtils;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;

import android.text.TextUtils;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.QuickLoginInfoBean;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;

public final class MineActionConsumer implements Consumer<Boolean> {
    public final int mode;
    public final MineFragment owner;

    public MineActionConsumer(MineFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Boolean aBoolean) {
        MineFragment owner = this.owner;
        switch (mode) {
            case 0: {
                UserRepository.getInstance();
                // userInfo comes from the SessionStore singleton, so the check uses whatever user
                // is cached at click time.
                InfoBean userInfo = (InfoBean) SessionStore.getInstance().userInfo;
                // A null userInfo counts as not bound and opens the TipDialog of type 0. Only a
                // user already bound to a parent gets the inviter_bound toast instead.
                if (userInfo != null && userInfo.isIs_bind_parent()) {
                    ServiceLocator.get(ToastReporter.class);
                    ToastReporter.showMessage(R.string.mine_inviter_bound);
                } else {
                    new TipDialog(owner.requireActivity(), 0).show();
                }
                break;
            }
            case 1: {
                // Mode 1 shows the TipDialog of type 1 with no check on user state.
                new TipDialog(owner.requireActivity(), 1).show();
                break;
            }
            default: {
                ApiRepository.getInstance();
                HashMap map = new HashMap<>();
                if (!TextUtils.isEmpty("")) {
                    map.put("redirect", "");
                }
                ApiRequest request = new ApiRequest("/api/user/passport/quickLoginInfo");
                request.params = map;
                // The request is typed to QuickLoginInfoBean and runs on the io pool, then goes
                // through the ResultFunction(17) and ResultMapper(0) steps.
                ScheduledStream source = request.create(QuickLoginInfoBean.class).runOn(WorkerPools.io());
                ResultFunction resultFunction = new ResultFunction(17);
                MappedStream mapped = new MappedStream(source, resultFunction, 1);
                ResultMapper resultMapper = new ResultMapper(0);
                // Runs on the io pool and is disposed when the owner's lifecycle reaches
                // ON_DESTROY. Success goes to ResultConsumer mode 6, and errors go to the
                // ToastReporter dispatcher.
                ScheduledStream stream = new GuardedStream(0, mapped, resultMapper).runOn(WorkerPools.io());
                Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
                ScopeConverter converter = StringUtils.bindScope(AndroidLifecycleScopeProvider.from(owner.getLifecycle(), event));
                // TaskChain is built with 22, the scope converter and the stream, and subscribe
                // then attaches both handlers at once.
                TaskChain chain = new TaskChain(22, converter, stream);
                ResultConsumer onSuccess = new ResultConsumer(6);
                ToastReporter reporter = (ToastReporter) ServiceLocator.get(ToastReporter.class);
                chain.subscribe(onSuccess, new ActionDispatcher(reporter, 6));
                break;
            }
        }
    }
}
