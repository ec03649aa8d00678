/*
 * Runs one of two HomeFragment actions when a Boolean arrives, ignoring its value. Mode 0 opens a
 * RuleModeDialog with the stored app info's vpnMode2 and a HallActionListener in mode 1 as its
 * callback. Any other mode starts the lottery and leaves its result to HallActionListener.
 */
package app.home;

import account.LotteryResultHandler;
import chain.TaskChain;
import common.ResultMapper;
import data.ApiRepository;
import data.ResultFunction;
import app.payment.ui.RuleModeDialog;
import dispose.ScopeConverter;
import network.ApiRequest;
import operators.ChainedStream;
import operators.GuardedStream;
import operators.MappedStream;
import operators.ScheduledStream;
import registry.LotteryDescHolder;
import store.AppInfoStore;
import threads.WorkerPools;
import utils.StringUtils;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.StartBean;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public final class HallDialogConsumer implements Consumer<Boolean> {
    public final int mode;
    public final HomeFragment fragment;

    public HallDialogConsumer(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean aBoolean) {
        HomeFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                FragmentActivity activity = fragment.requireActivity();
                ApiRepository.getInstance();
                // vpnMode2 is read from AppInfoStore at click time, so the dialog shows the value
                // current then.
                String vpnMode2 = AppInfoStore.getInstance().appInfo.getVpnMode2();
                RuleModeDialog ruleModeDialog = new RuleModeDialog(activity, vpnMode2);
                ruleModeDialog.callback = new HallActionListener(fragment, 1);
                ruleModeDialog.show();
                break;
            }
            default: {
                ApiRepository.getInstance();
                LotteryDescHolder registry = LotteryDescHolder.getInstance();
                // The start request is typed to StartBean and runs on the io pool. Its result
                // passes through LotteryResultHandler, which is given the LotteryDescHolder
                // registry, then through the same ResultFunction and ResultMapper steps the banner
                // credential request uses.
                ScheduledStream request = new ApiRequest("/api/hall/activity/lottery/start").create(StartBean.class).runOn(WorkerPools.io());
                LotteryResultHandler resultHandler = new LotteryResultHandler(registry);
                ScheduledStream chained = new ChainedStream(request, resultHandler, 1).runOn(WorkerPools.io());
                ResultFunction resultFunction = new ResultFunction(17);
                MappedStream mapped = new MappedStream(chained, resultFunction, 1);
                ResultMapper resultMapper = new ResultMapper(0);
                ScheduledStream stream = new GuardedStream(0, mapped, resultMapper).runOn(WorkerPools.io());
                Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
                ScopeConverter converter = StringUtils.bindScope(AndroidLifecycleScopeProvider.from(fragment.getLifecycle(), event));
                // TaskChain subscribes inside the fragment's ON_DESTROY scope. Success goes to
                // HallActionListener mode 4, which shows the start notice. Errors go to mode 5,
                // which shows an ErrorDialog for codes 108 and 109 and a toast otherwise.
                new TaskChain(22, converter, stream).subscribe(new HallActionListener(fragment, 4), new HallActionListener(fragment, 5));
                break;
            }
        }
    }
}
