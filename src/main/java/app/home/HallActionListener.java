/*
 * Handles hall screen events for a HomeFragment in two roles: OnBannerClick routes a tapped
 * banner, and accept acts on a stream result or error according to the mode fixed at construction.
 * HallDialogConsumer passes modes 4 and 5 as the success and error handlers of the lottery start
 * request. A start result therefore shows a notice, and a failure lands in the error branch. The
 * credential request started on a banner click is bound to the fragment's lifecycle, so its
 * callbacks stop when the fragment is destroyed.
 */
package app.home;

import manager.AccountManager;
import app.dispatch.ActionDispatcher;
import callbacks.CallbackHandler;
import common.ExceptionUtils;
import common.ResultMapper;
import data.ApiRepository;
import data.LoginState;
import data.ResultFunction;
import dialogs.ErrorDialog;
import dialogs.NoticeDialog;
import dispose.ScopeConverter;
import errors.ApiException;
import functions.ItemConsumer;
import network.ApiRequest;
import locator.ServiceLocator;
import navigation.Navigator;
import observers.ScopedObserver;
import operators.DisposableObserver;
import operators.GuardedStream;
import operators.MappedStream;
import operators.ScheduledStream;
import reactive.Stream;
import registry.LotteryDescHolder;
import report.ToastReporter;
import scopes.Scope;
import threads.WorkerPools;
import utils.StringUtils;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.DescBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.StartBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.BannersV2Bean;
import com.calvenia.datacenter.http.modules.base.user.passport.h5.beans.CredentialsBean;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.listener.OnBannerListener;

import java.util.Objects;

public final class HallActionListener implements OnBannerListener, ItemConsumer {
    public final int mode;
    public final HomeFragment fragment;

    public HallActionListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The click data must be a BannerBean; any other type fails the cast with
        // ClassCastException.
        BannersV2Bean.BannerBean bannerBean = (BannersV2Bean.BannerBean) data;
        HomeFragment fragment = this.fragment;
        // An app target wins over a browser target. An app jump_path other than shop or invite, or
        // a banner with neither target, does nothing.
        if (bannerBean.getApp() != null) {
            if (Objects.equals(bannerBean.getApp().getJump_path(), "shop")) {
                Navigator.getInstance().openShop();
            } else if (Objects.equals(bannerBean.getApp().getJump_path(), "invite")) {
                Navigator.getInstance().openInvite();
            }
        } else {
            BannersV2Bean.BannerBean.BrowserBean browserBean = bannerBean.getBrowser();
            if (browserBean != null) {
                // All three conditions are needed for the credential step. For example, jump_type
                // 0 with need_login true but no login skips it and falls through to openPath with
                // the raw jump_path.
                if (browserBean.getJump_type() == 0 && browserBean.isNeed_login() && LoginState.getInstance().loggedIn) {
                    // Pages that need a login get H5 credentials first
                    ApiRepository.getInstance();
                    // The credential request is typed to CredentialsBean and passes through a
                    // MappedStream with ResultFunction(17) and a GuardedStream with
                    // ResultMapper(0), running on the io pool before and after.
                    ScheduledStream request = new ApiRequest("/api/user/passport/h5/credentials").create(CredentialsBean.class).runOn(WorkerPools.io());
                    ResultFunction resultFunction = new ResultFunction(17);
                    MappedStream mapped = new MappedStream(request, resultFunction, 1);
                    ResultMapper resultMapper = new ResultMapper(0);
                    Stream stream = new GuardedStream(0, mapped, resultMapper).runOn(WorkerPools.io());
                    // The credentials request runs on the io pool and is disposed when the
                    // fragment's lifecycle reaches ON_DESTROY.
                    Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
                    ScopeConverter converter = StringUtils.bindScope(AndroidLifecycleScopeProvider.from(fragment.getLifecycle(), event));
                    // Success goes to an ActionDispatcher that carries browserBean, and errors go
                    // to one that carries the located ToastReporter.
                    ActionDispatcher onSuccess = new ActionDispatcher(browserBean, 23);
                    ToastReporter reporter = (ToastReporter) ServiceLocator.get(ToastReporter.class);
                    ActionDispatcher onError = new ActionDispatcher(reporter, 6);
                    Scope scope = (Scope) converter.scope;
                    DisposableObserver observer = new DisposableObserver(onSuccess, onError);
                    try {
                        stream.subscribe(new ScopedObserver(scope, observer));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ExceptionUtils.toNullPointerException(e, "subscribeActual failed", e);
                    }
                } else if (browserBean.getJump_type() == 0) {
                    Navigator.getInstance().openPath(browserBean.getJump_path());
                } else {
                    // Any jump_type other than 0 treats jump_path as a URL, opened with a null
                    // second argument.
                    Navigator.getInstance().openUrl(browserBean.getJump_path(), null);
                }
            }
        }
    }

    /**
     * Mode 2 fills the banners, 3 mirrors AccountManager loading into the refresh state, and 4
     * shows the lottery start notice. Every other mode casts value to Throwable.
     */
    @Override
    public void accept(Object value) {
        HomeFragment fragment = this.fragment;
        switch (mode) {
            case 2: {
                BannersV2Bean bannersV2Bean = (BannersV2Bean) value;
                // The new list is set before updateBannerLayout, so the layout pass sees the new
                // banners.
                fragment.bannerAdapter.setDatas(bannersV2Bean.getBanners());
                fragment.updateBannerLayout();
                break;
            }
            case 3: {
                ApiRepository.getInstance();
                // The value is ignored; only AccountManager's current refreshing flag is copied to
                // the fragment.
                fragment.setRefreshing(AccountManager.getInstance().refreshing);
                break;
            }
            case 4: {
                StartBean startBean = (StartBean) value;
                ApiRepository.getInstance();
                DescBean descBean = (DescBean) LotteryDescHolder.getInstance().value;
                // The notice pairs the start result's desc with the cached lottery desc, or with
                // an empty string when LotteryDescHolder has none yet.
                NoticeDialog noticeDialog = new NoticeDialog(fragment.requireActivity(), startBean.getDesc(), descBean != null ? descBean.getDesc() : "");
                noticeDialog.callback = new CallbackHandler(24);
                noticeDialog.show();
                break;
            }
            default: {
                // Mode 5, the error handler HallDialogConsumer passes for the lottery start,
                // arrives here, as does any other unlisted mode.
                Throwable throwable = (Throwable) value;
                // API codes 108 and 109 show an ErrorDialog that differs only in the last
                // argument, 1 or 0, and return without reporting. All other errors go to
                // ToastReporter.
                if (throwable instanceof ApiException) {
                    int code = ((ApiException) throwable).code;
                    if (code == 108) {
                        ApiRepository.getInstance();
                        DescBean descBean = (DescBean) LotteryDescHolder.getInstance().value;
                        ErrorDialog errorDialog = new ErrorDialog(fragment.requireActivity(), descBean != null ? descBean.getDesc() : "", 1);
                        errorDialog.callback = new CallbackHandler(24);
                        errorDialog.show();
                        return;
                    }
                    if (code == 109) {
                        ApiRepository.getInstance();
                        DescBean descBean = (DescBean) LotteryDescHolder.getInstance().value;
                        ErrorDialog errorDialog = new ErrorDialog(fragment.requireActivity(), descBean != null ? descBean.getDesc() : "", 0);
                        errorDialog.callback = new CallbackHandler(24);
                        errorDialog.show();
                        return;
                    }
                }
                ServiceLocator.get(ToastReporter.class);
                ToastReporter.report(throwable);
                break;
            }
        }
    }
}
