/*
 * Runs the home screen of the VPN client. onViewCreated looks up every view and fills it from the
 * cached config, account, route, server and lottery holders. It then starts a banner request, and
 * only after that registers the fragment with the VPN state listeners, the server listeners and
 * three event buses; onDestroyView removes all of these again. Later changes arrive as listener
 * callbacks or as main-thread @Subscribe handlers, which redraw single parts through the shared
 * update methods. Clicks go through ClickDispatcher to onThrottleClick, which opens screens,
 * starts login, or builds connect, disconnect and lottery streams bound to the fragment's
 * ON_DESTROY event.
 */
package app.home;

import com.calvenia.vpn.R;

import events.AccountChangedEvent;
import events.AccountTimeExpiredEvent;
import events.AccountTrafficOverEvent;
import events.ApiConfigChangedEvent;
import events.LoginEvent;
import events.LogoutEvent;
import events.LotteryInfoChangedEvent;
import events.RouteChangedEvent;
import events.ServerConfigChangedEvent;
import events.VpnModeChangedEvent;

import manager.AccountManager;
import account.LotteryRequest;

import app.auth.AuthRepository;
import managers.EventBusWrapper;
import app.auth.RouteController;
import managers.PassThroughFunction;
import managers.ConnectTask;

import network.ApiRequest;
import app.payment.ui.RouteListDialog;
import app.util.MultiHolder;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.DescBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.BannersV2Bean;
import com.calvenia.datacenter.proxy.beans.AccountInfoBean;
import com.calvenia.vpn.manager.notice.NoticePlayer;
import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.calvenia.vpn.util.TrafficFormatter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;

import common.FallbackFunction;
import common.StringFormatter;
import common.ThrottleClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import vpn.ServerIcon;
import vpn.ServerInfo;
import vpn.ServerInfoManager;
import vpn.ServerStateListener;
import vpn.VpnManager;
import vpn.VpnResultCallback;
import vpn.VpnStateListener;

import org.greenrobot.eventbus.ThreadMode;

import streams.CallbackObserver;
import streams.FallbackStream;
import streams.MappedStream;
import streams.ObserveOnStream;

import operators.CallableStream;
import operators.ScopeSource;

import dispatch.ClickDispatcher;

import base.AppContext;

import store.AppInfoStore;
import store.DataStore;

import hall.LotteryInfoStore;

import image.ImageLoader;

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;

import dialogs.MessageDialog;

import actions.NoOpAction;

import callbacks.ResultHandlers;

import lottery.LotteryManager;

import observers.ScopedObserver;

import login.LoginHelper;

import functions.RxCallbacks;

import navigation.Navigator;

import core.DisplayUtils;
import core.Stream;

import report.ToastReporter;

import schedulers.UiScheduler;

import util.StringUtils;

import handlers.ErrorConsumer;

import chain.TaskChain;

import locator.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

import base.BaseFragment;

/**
 * Home screen showing VPN state, current server, route, billing plan, banners and notices. It
 * listens to the VPN and server managers and to three event buses from onViewCreated until onDestroyView().
 */
public class HomeFragment extends BaseFragment implements ThrottleClickListener, VpnStateListener, ServerStateListener {

    /**
     * Offset used when mapping the banner's current item to a zero-based real page index in onResume().
     */
    public static final int     START_POSITION = 0;
    /**
     * Holds the last value passed to setRefreshing. onThrottleClick checks it, so a refresh tap is
     * ignored while the icon is already spinning.
     */
    public              boolean isRefreshing;
    public              ImageView avatarImage;
    public              TextView nameText;
    public              TextView renewText;
    public              TextView vpnStatusText;
    public              ImageView vpnIconImage;
    public              ImageView vpnIconImageAlt;
    public              FrameLayout connectLayout;
    public              TextView serverNameText;
    public              ConstraintLayout routeLayout;
    public              ConstraintLayout serverLayout;
    public              ConstraintLayout accountLayout;
    public              ConstraintLayout planLayout;
    public              TextView routeText;
    public              TextView vpnModeText;
    public              TextView trafficText;
    public              TextView trafficTotalText;
    public              TextView expireText;
    public              ImageView refreshImage;
    public              Button contactButton;
    public              TextView websiteText;
    public              ImageView serverIconImage;
    public              Banner banner;
    /**
     * Holds the running endless spin of refreshImage, or null when the icon is still.
     * setRefreshing cancels and clears it before starting a new one, so only one animator ever
     * drives the rotation.
     */
    public              ObjectAnimator rotateAnimator;
    public              NoticePlayer noticePlayer;
    public              LinearLayout faqLayout;
    public              LinearLayout supportLayout;
    public              LottieAnimationView lotteryAnimationView;
    /**
     * Created in onViewCreated with no data. updateBannerLayout reads its real count, so the
     * banner stays hidden while the adapter has no images.
     */
    public BannerImageAdapter bannerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VpnManager vpnMgr = VpnManager.getInstance();
        // registerForActivityResult has to be called while the fragment is still being created, so
        // the launcher is made here. It is stored in the manager's launchers map with this
        // fragment as the key, and VpnResultCallback with code 0 receives its result.
        vpnMgr.launchers.put(this, registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VpnResultCallback(vpnMgr, 0)));

        // An observer built from the same manager and this fragment is attached to the fragment's
        // lifecycle, next to the launcher entry keyed by this fragment.
        getLifecycle().addObserver(new vpn.VpnLauncherRemover(vpnMgr, this, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Undoes each registration made at the end of onViewCreated. Without this, the managers
        // and buses would keep calling update methods that write into views of the destroyed
        // hierarchy. EventBus also rejects registering a subscriber that is already registered, so
        // the next onViewCreated would fail.
        VpnManager.getInstance().stateListeners.remove(this);
        ServerInfoManager.getInstance().listeners.remove(this);
        EventBusWrapper.getInstance().getEventBus().unregister(this);
        RouteController.getInstance().getEventBus().unregister(this);
        AuthRepository.getInstance().getEventBus().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        //重新定位轮播Banner并同步指示器
        int currentItem = banner.getCurrentItem();
        // Re-applies the current item with smooth scrolling off, so the pager lands on it at once
        // without an animated slide.
        banner.setCurrentItem(currentItem, false);
        // Maps the pager item to a zero-based page: item minus START_POSITION minus one. For
        // example, item 3 gives page 2, and item 1 gives page 0.
        int realCurrentPosition = currentItem - START_POSITION - 1;
        // Item 0 gives -1, which wraps to the last real page, getRealCount() - 1. With 4 images
        // that is page 3, so the indicator still marks a valid dot.
        if (realCurrentPosition < 0)
            realCurrentPosition = banner.getRealCount() - 1;
        banner.getIndicator().onPageSelected(realCurrentPosition);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseViews();

        // Every view field is assigned here before any update method runs. The update methods use
        // these fields without null checks, so none of them may be called before this point.
        avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        nameText = (TextView) findViewById(R.id.tv_user_name);
        faqLayout = (LinearLayout) findViewById(R.id.ll_faq);
        supportLayout = (LinearLayout) findViewById(R.id.ll_support);
        noticePlayer = (NoticePlayer) findViewById(R.id.notice_player);
        banner = (Banner) findViewById(R.id.banner);
        vpnIconImage = (ImageView) findViewById(R.id.iv_vpn_icon);
        connectLayout = (FrameLayout) findViewById(R.id.fl_connect);
        vpnIconImageAlt = (ImageView) findViewById(R.id.iv_vpn_icon_alt);
        vpnStatusText = (TextView) findViewById(R.id.tv_vpn_status);
        routeLayout = (ConstraintLayout) findViewById(R.id.cl_route);
        routeText = (TextView) findViewById(R.id.tv_route);
        serverLayout = (ConstraintLayout) findViewById(R.id.cl_server);
        serverIconImage = (ImageView) findViewById(R.id.iv_server_icon);
        serverNameText = (TextView) findViewById(R.id.tv_server_name);
        accountLayout = (ConstraintLayout) findViewById(R.id.cl_vpn_mode);
        vpnModeText = (TextView) findViewById(R.id.tv_vpn_mode);
        planLayout = (ConstraintLayout) findViewById(R.id.cl_plan);
        trafficText = (TextView) findViewById(R.id.tv_traffic);
        trafficTotalText = (TextView) findViewById(R.id.tv_traffic_total);
        expireText = (TextView) findViewById(R.id.tv_expire);
        renewText = (TextView) findViewById(R.id.tv_renew);
        refreshImage = (ImageView) findViewById(R.id.iv_refresh);
        contactButton = (Button) findViewById(R.id.btn_contact);
        websiteText = (TextView) findViewById(R.id.tv_website);
        lotteryAnimationView = (LottieAnimationView) findViewById(R.id.lav_lottery);

        StringUtils.setRoundCorner(serverIconImage, 6.0F);

        // The adapter is kept in bannerAdapter and starts with no data. The banner follows this
        // fragment's lifecycle, and the corner radius and indicator sizes are converted from dp to
        // pixels.
        banner.setAdapter(bannerAdapter = new BannerImageAdapter(null))
              .addBannerLifecycleObserver(this)
              .setBannerRound2(DisplayUtils.dp2px(29.0F))
              .setIndicator(new RoundIndicator(requireContext(), null, 0))
              .setIndicatorNormalWidth(DisplayUtils.dp2px(7.0F))
              .setIndicatorSelectedWidth(DisplayUtils.dp2px(14.0F))
              .setIndicatorSpace(DisplayUtils.dp2px(5.0F))
              .setIndicatorNormalColor(0x80FFFFFF)
              .setIndicatorSelectedColor(0xFFE1E1E1);

        // Banner taps go to HallActionListener with code 0.
        banner.setOnBannerListener(new HallActionListener(this, 0));

        // All of these views share this fragment as their click listener, so every tap reaches
        // onClick and then ClickDispatcher. onThrottleClick tells the views apart by id.
        avatarImage.setOnClickListener(this);
        nameText.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        supportLayout.setOnClickListener(this);
        connectLayout.setOnClickListener(this);
        routeLayout.setOnClickListener(this);
        serverLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        renewText.setOnClickListener(this);
        trafficText.setOnClickListener(this);
        trafficTotalText.setOnClickListener(this);
        expireText.setOnClickListener(this);
        refreshImage.setOnClickListener(this);
        websiteText.setOnClickListener(this);
        lotteryAnimationView.setOnClickListener(this);

        noticePlayer.setListener(new HallRefHolder(this));
        // Runs while the adapter is still empty, so the banner starts hidden and the connect area
        // gets the larger 70 top margin until images arrive.
        updateBannerLayout();

        // Requests the bannersV2 endpoint, parses the reply as BannersV2Bean and delivers it on
        // the UI scheduler. The chain is scoped to ON_DESTROY; results go to HallActionListener
        // with code 2, and errors go to ErrorConsumer with the toast reporter.
        ObserveOnStream bannersRequest = new ApiRequest("/api/hall/bannersV2").asType(BannersV2Bean.class)
                                                                              .observeOn(UiScheduler.get());
        MultiHolder bannersHolder = StringUtils.toMultiHolder(
            AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
        TaskChain bannersChain = new TaskChain(22, bannersHolder, bannersRequest);
        HallActionListener onBanners = new HallActionListener(this, 2);
        ToastReporter bannersReporter = (ToastReporter) ServiceLocator.get(ToastReporter.class);
        bannersChain.execute(onBanners, new ErrorConsumer(bannersReporter, 6));

        ConfigBean configPojo = (ConfigBean) DataStore.getConfigHolder().value;
        // The route row appears only when the cached config lists more than one route. For
        // example, two routes show it, while one route or a null config hides it.
        routeLayout.setVisibility(configPojo != null && configPojo.getAvailable_routes().size() > 1
                                  ? View.VISIBLE
                                  : View.GONE);

        int route = RouteController.getInstance().getRoute();
        // Route 0 picks the AI label and any other value picks the application label.
        // onRouteChanged uses the same mapping.
        routeText.setText(route == 0 ? R.string.home_route_ai : R.string.home_route_application);

        // The server row and VPN status are first read directly from the managers, because the
        // listeners for later changes are only added at the end of this method.
        updateServerInfo();
        updateVpnStatus(VpnManager.getInstance().connected);

        // Only an exact match with "global" shows the global label; any other value, null
        // included, shows the rule label. Objects.equals keeps a null mode from throwing.
        vpnModeText.setText(Objects.equals(AppInfoStore.getInfoHolder().value.getVpnMode2(), "global")
                            ? R.string.home_mode_global
                            : R.string.home_mode_rule);

        // Billing layout runs first, then the texts. updateTraffic and updateExpireTime return
        // early when no account is cached, so a logged-out screen keeps the texts from the layout.
        updateBillingUi();
        updateTraffic((AccountInfoBean) DataStore.getAccountHolder().value);
        updateExpireTime((AccountInfoBean) DataStore.getAccountHolder().value);
        updateOfficialWebsite();

        DescBean descBean = (DescBean) LotteryInfoStore.getDescHolder().value;
        // The lottery animation shows only when a description is cached and its status is true; a
        // missing description hides it.
        lotteryAnimationView.setVisibility(descBean != null && descBean.isStatus() ? View.VISIBLE : View.GONE);

        // Picks up an account refresh that was already running before this view was built, so the
        // icon spins from the start.
        setRefreshing(AccountManager.getInstance().refreshing);

        // Registration comes last, so no callback or event can arrive before the view fields and
        // their first values are in place.
        VpnManager.getInstance().stateListeners.add(this);
        ServerInfoManager.getInstance().listeners.add(this);
        EventBusWrapper.getInstance().getEventBus().register(this);
        RouteController.getInstance().getEventBus().register(this);
        AuthRepository.getInstance().getEventBus().register(this);
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public final int getTitleId() {
        return R.id.title_bar;
    }

    //设置刷新状态
    public final void setRefreshing(boolean refreshing) {
        // Any earlier animator is cancelled and the rotation reset to 0 before a new spin starts,
        // so a second call with true restarts from 0 instead of stacking two animators. A call
        // with false only stops and resets the icon.
        this.isRefreshing = refreshing;
        if (refreshing) {
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
                rotateAnimator = null;
                refreshImage.setRotation(0);
            }
            // Turns the icon from 0 to 360 degrees in 1000 ms at constant speed, repeating until
            // cancelled.
            ObjectAnimator anim = ObjectAnimator.ofFloat(refreshImage, "rotation", 0f, 360f);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setDuration(1000);
            anim.setInterpolator(new LinearInterpolator());
            anim.start();
            rotateAnimator = anim;
        } else {
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
                rotateAnimator = null;
                refreshImage.setRotation(0);
            }
        }
        // Only while refreshing, a one-shot 1000 ms timer on the UI scheduler, scoped to
        // ON_DESTROY, hands its tick to HallActionListener with code 3. Errors go to the toast
        // reporter.
        if (refreshing) {
            ObserveOnStream timer = Stream.timer(1000L, TimeUnit.MILLISECONDS).observeOn(UiScheduler.get());
            MultiHolder holder = StringUtils.toMultiHolder(
                AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
            TaskChain chain = new TaskChain(22, holder, timer);
            HallActionListener onTick = new HallActionListener(this, 3);
            ToastReporter reporter = (ToastReporter) ServiceLocator.get(ToastReporter.class);
            chain.execute(onTick, new ErrorConsumer(reporter, 6));
        }
    }

    //弹出提示框
    public final void showMessageDialog(int msgId) {
        // Shows the given message with a single OK button. Confirming runs a NoOpAction, so the
        // dialog only closes.
        MessageDialog dialog = new MessageDialog(requireActivity());
        dialog.setMessage(getString(msgId));
        dialog.setButtonText(getString(R.string.home_dialog_ok));
        dialog.confirmAction = new NoOpAction();
        dialog.show();
    }

    @Override
    public final void onVpnStateChanged(boolean connected) {
        // Uses the same redraw path that onViewCreated uses for the first state.
        updateVpnStatus(connected);
    }

    public final void updateBillingUi() {
        ConfigBean configPojo = (ConfigBean) ClickDispatcher.getConfigHolder().value;
        AccountInfoBean accountPojo = (AccountInfoBean) DataStore.getAccountHolder().value;
        boolean isLogin = AuthRepository.getInstance().loggedIn;

        //根据计费方式刷新界面
        int billingMode;
        // The account's billing type wins whenever an account is cached. For example, an account
        // of type 2 overrides a config of type 0. With neither account nor config, the type falls
        // back to 0, the time-only layout.
        if (accountPojo == null) {
            //未登录状态以config为准
            billingMode = configPojo == null ? 0 : configPojo.getBilling_type();
        } else {
            //登录状态以account为准
            billingMode = accountPojo.getBilling_type();
        }
        LayoutParams layoutParams;
        // Each case sets the planLayout height, the visibility of the renew, traffic, total,
        // expiry and refresh views, and the renew label. It also pins refreshImage's start, top
        // and bottom to one text view. An unknown type leaves every view as it was and only logs
        // the value.
        switch (billingMode) {
            // Mode 1 shows traffic only. The refresh icon is anchored to trafficTotalText
            // (R.id.tv_traffic_total).
            case 1:
            // Logged-in users see the traffic pair with the refresh icon. Logged-out users see
            // only the renew link, which carries the traffic renew label. Expiry text stays hidden
            // either way.
            StringUtils.setHeight(planLayout, 78.0F);
            expireText.setVisibility(View.GONE);
            if (isLogin) {
                renewText.setVisibility(View.GONE);
                trafficText.setVisibility(View.VISIBLE);
                trafficTotalText.setVisibility(View.VISIBLE);
                refreshImage.setVisibility(View.VISIBLE);
            } else {
                renewText.setVisibility(View.VISIBLE);
                trafficText.setVisibility(View.GONE);
                trafficTotalText.setVisibility(View.GONE);
                refreshImage.setVisibility(View.GONE);
            }
            renewText.setText(R.string.home_renew_traffic);
            layoutParams = (LayoutParams) refreshImage.getLayoutParams();
            layoutParams.startToEnd = R.id.tv_traffic_total;
            layoutParams.topToTop = R.id.tv_traffic_total;
            layoutParams.bottomToBottom = R.id.tv_traffic_total;
            refreshImage.setLayoutParams(layoutParams);
            break;
            // Type 2 uses both time and traffic. A logged-in user whose limits are both valid, or
            // who has no cached account yet, gets the taller 100 layout with the traffic row and
            // the expiry row. The refresh icon is then anchored to the expiry text below.
            case 2:
            if (isLogin) {
                renewText.setVisibility(View.GONE);
                refreshImage.setVisibility(View.VISIBLE);
                if (accountPojo == null || accountPojo.isExpireTimeValid() && accountPojo.isTrafficValid()) {
                    StringUtils.setHeight(planLayout, 100.0F);
                    trafficText.setVisibility(View.VISIBLE);
                    trafficTotalText.setVisibility(View.VISIBLE);
                } else {
                    // Only one limit is valid, so the plan area shrinks to 78. If time is still
                    // valid but traffic is not, the traffic row stays visible (updateTraffic shows
                    // its invalid label there) and the expiry row hides. If time is invalid, the
                    // traffic row hides and the expiry row shows.
                    StringUtils.setHeight(planLayout, 78.0F);
                    if (accountPojo.isExpireTimeValid()) {
                        trafficText.setVisibility(View.VISIBLE);
                        trafficTotalText.setVisibility(View.VISIBLE);
                        expireText.setVisibility(View.GONE);
                        LayoutParams params = (LayoutParams) refreshImage.getLayoutParams();
                        //流量显示在同一行
                        params.startToEnd = R.id.tv_traffic_total;
                        params.topToTop = R.id.tv_traffic_total;
                        params.bottomToBottom = R.id.tv_traffic_total;
                        refreshImage.setLayoutParams(params);
                        renewText.setText(R.string.home_renew_time);
                        // Leaving here skips the shared anchoring after the if below. That step
                        // would otherwise move the refresh icon back to tv_expire and replace the
                        // anchoring just set.
                        return;
                    } else {
                        trafficText.setVisibility(View.GONE);
                        trafficTotalText.setVisibility(View.GONE);
                    }
                }
                expireText.setVisibility(View.VISIBLE);
            } else {
                // Logged out with type 2, only the renew link is visible, at height 78, and it
                // carries the time renew label.
                StringUtils.setHeight(planLayout, 78.0F);
                renewText.setVisibility(View.VISIBLE);
                trafficText.setVisibility(View.GONE);
                trafficTotalText.setVisibility(View.GONE);
                expireText.setVisibility(View.GONE);
                refreshImage.setVisibility(View.GONE);
            }
            // Logged-out users and the expiry-only case anchor the refresh icon to expireText
            // (R.id.tv_expire).
            LayoutParams params = (LayoutParams) refreshImage.getLayoutParams();
            params.startToEnd = R.id.tv_expire;
            params.topToTop = R.id.tv_expire;
            params.bottomToBottom = R.id.tv_expire;
            refreshImage.setLayoutParams(params);
            renewText.setText(R.string.home_renew_time);
            break;
            case 0:
            // Type 0 is time only, so the traffic views are always hidden. Logged-in users see the
            // expiry text with the refresh icon pinned to it; logged-out users see only the renew
            // link.
            StringUtils.setHeight(planLayout, 78.0F);
            trafficText.setVisibility(View.GONE);
            trafficTotalText.setVisibility(View.GONE);
            if (isLogin) {
                renewText.setVisibility(View.GONE);
                expireText.setVisibility(View.VISIBLE);
                refreshImage.setVisibility(View.VISIBLE);
            } else {
                renewText.setVisibility(View.VISIBLE);
                expireText.setVisibility(View.GONE);
                refreshImage.setVisibility(View.GONE);
            }
            renewText.setText(R.string.home_renew_time);
            layoutParams = (LayoutParams) refreshImage.getLayoutParams();
            layoutParams.startToEnd = R.id.tv_expire;
            layoutParams.topToTop = R.id.tv_expire;
            layoutParams.bottomToBottom = R.id.tv_expire;
            refreshImage.setLayoutParams(layoutParams);
            break;
            default:
            DisplayUtils.logError("Wrong billing type: " + billingMode);
            break;
        }
    }

    //更新VPN状态ui
    public final void updateVpnStatus(boolean connected) {
        // All three views get the same selected flag, so the icon, its alternate and the status
        // text always switch together.
        vpnIconImage.setSelected(connected);
        vpnIconImageAlt.setSelected(connected);
        vpnStatusText.setSelected(connected);
        vpnStatusText.setText(connected ? R.string.home_connected : R.string.home_disconnected);
    }

    //刷新流量。未登录不刷新
    public final void updateTraffic(AccountInfoBean pojo) {
        // A null account means nothing is cached yet, so the existing texts are left unchanged.
        if (pojo == null)
            return;
        if (pojo.isTrafficValid()) {
            // Shows the formatted used amount in trafficText and the formatted limit with a
            // leading "/" in trafficTotalText, so the two read as one "used/total" line.
            long used = pojo.getTotalTraffic();
            long total = pojo.getTransfer_enable();

            trafficText.setText(TrafficFormatter.format(used));
            trafficTotalText.setText("/" + TrafficFormatter.format(total));
            trafficText.setEnabled(true);
        } else {
            // When traffic is not valid, the invalid label replaces the numbers, the total text is
            // emptied, and trafficText is disabled.
            trafficText.setText(R.string.home_traffic_invalid);
            trafficTotalText.setText("");
            trafficText.setEnabled(false);
        }
    }

    //刷新到期时间。未登录不刷新
    public final void updateExpireTime(AccountInfoBean pojo) {
        if (pojo == null)
            return;

        // Lifelong accounts skip the time math and end up enabled below.
        if (pojo.isLifelongVip()) {
            expireText.setText(getString(R.string.home_lifelong_vip));
        } else {
            long expireTimeV2 = pojo.getExpire_time_v2();
            // Remaining time is the account's expire_time_v2 minus the EventBusWrapper clock. For
            // example, an expiry equal to now gives 0, which counts as expired, disables the text
            // and returns before the re-enable at the end.
            long remainExpireTime = expireTimeV2 - EventBusWrapper.getInstance().now();
            boolean expired = remainExpireTime <= 0;
            if (expired) {
                expireText.setText(R.string.home_expired);
                expireText.setEnabled(false);
                return;
            }

            // Future expiries are formatted in the app locale as yyyy-MM-dd HH:mm. The value is
            // read as epoch milliseconds by new Date, and the result is inserted into the expire
            // format string.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", AppContext.getLocale());
            String date = formatter.format(new Date(expireTimeV2));
            String format = getString(R.string.home_expire_format);

            expireText.setText(StringUtils.formatText(format, date));
        }
        // Reached only for lifelong or unexpired accounts. It re-enables text that an earlier
        // expired state disabled.
        expireText.setEnabled(true);
    }

    //更新Banner布局
    public final void updateBannerLayout() {
        // Order matters: the banner's visibility is set before the connect margin reads it. For
        // example, with the notice hidden and zero images, the banner margin is 0, the banner is
        // gone and the connect margin is 70; with images it is 34.
        StringUtils.setTopMargin(banner, noticePlayer.getVisibility() == View.GONE ? 0.0F : 10.0F);
        banner.setVisibility(bannerAdapter.getRealCount() == 0 ? View.GONE : View.VISIBLE);//当图片数量为0时，隐藏
        StringUtils.setTopMargin(connectLayout, banner.getVisibility() == View.GONE ? 70.0F : 34.0F);
    }

    public final void updateServerInfo() {
        // The pair holds a ServerIcon first and a ServerInfo second. A null pair means no current
        // server, so the icon hides and the name is emptied.
        Pair pair = ServerInfoManager.getInstance().getCurrent();
        if (pair == null) {
            serverIconImage.setVisibility(View.GONE);
            serverNameText.setText("");
        } else {
            // The image view is emptied first, so nothing from the previous server stays on it
            // while a URL icon loads.
            serverIconImage.setImageDrawable(null);
            ImageLoader.getInstance().clear(requireContext(), serverIconImage);
            ServerIcon icon = (ServerIcon) pair.first;
            // A bundled resource id wins over a URL. With neither, the icon is hidden, but the
            // server name is still shown.
            if (icon.resId != null) {
                serverIconImage.setVisibility(View.VISIBLE);
                serverIconImage.setImageResource(icon.resId);
            } else if (!TextUtils.isEmpty(icon.url)) {
                serverIconImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(requireContext(), icon.url, serverIconImage, 0);
            } else {
                serverIconImage.setVisibility(View.GONE);
            }
            serverNameText.setText(((ServerInfo) pair.second).name);
        }
    }

    @Override
    public final void onServerChanged() {
        updateServerInfo();
    }

    public final void updateOfficialWebsite() {
        String url = ((ServerConfigBean) StringFormatter.getConfigHolder().value).getData().getOfficialWebsite();
        if (TextUtils.isEmpty(url)) {
            websiteText.setVisibility(View.GONE);
        } else {
            websiteText.setVisibility(View.VISIBLE);
            if (url.startsWith("https://")) {
                url = url.substring(8);
            } else if (url.startsWith("http://")) {
                url = url.substring(7);
            }
            websiteText.setText(StringUtils.formatText(getString(R.string.home_website_format), url));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChanged(AccountChangedEvent event) {
        // Texts are taken from the event's account, while updateBillingUi reads the cached holders
        // itself.
        updateBillingUi();
        updateTraffic(event.account);
        updateExpireTime(event.account);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTimeExpired(AccountTimeExpiredEvent event) {
        updateBillingUi();                                                                       //最新的账户数据
        // Expiry is re-read from the account holder, since this event carries no account.
        updateExpireTime((AccountInfoBean) DataStore.getAccountHolder().value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTrafficOver(AccountTrafficOverEvent event) {
        updateBillingUi();
        // Traffic is re-read from the account holder, since this event carries no account.
        updateTraffic((AccountInfoBean) DataStore.getAccountHolder().value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiConfigChanged(ApiConfigChangedEvent event) {
        // Route visibility uses the same more-than-one-route rule as onViewCreated, but takes the
        // event's config; a null config hides the row.
        updateBillingUi();
        ConfigBean config = event.config;
        routeLayout.setVisibility(config != null && config.getAvailable_routes().size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(View v) {
        // Every registered view ends up here. ClickDispatcher receives the fragment and the view,
        // and onThrottleClick holds the per-id handling.
        ClickDispatcher.dispatch(this, v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // The logged-in flag changes which plan views updateBillingUi shows, so login and logout
        // both redraw it.
        updateBillingUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        updateBillingUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryInfoChanged(LotteryInfoChangedEvent event) {
        DescBean info = event.lotteryInfo;
        // Same visibility rule as on view creation: a description must be present and its status
        // must be true.
        lotteryAnimationView.setVisibility(info != null && info.isStatus() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteChanged(RouteChangedEvent event) {
        int route = event.route;
        routeText.setText(route == 0 ? R.string.home_route_ai : R.string.home_route_application);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerConfigChanged(ServerConfigChangedEvent event) {
        updateOfficialWebsite();
    }

    @Override
    public final void onThrottleClick(View v) {
        int id = v.getId();
        // Avatar and user name both open the account screen; the remaining branches match the
        // other ids one by one.
        if (id == R.id.iv_avatar || id == R.id.tv_user_name) {
            Navigator.getInstance().openAccount();
        } else if (id == R.id.ll_faq) {
            ConfigBean pojo = (ConfigBean) ClickDispatcher.getConfigHolder().value;
            // FAQ opens only when a config is cached; otherwise the tap does nothing.
            if (pojo != null)
                Navigator.getInstance().openWebView(pojo.getFaq_url(), getString(R.string.home_faq));
        } else if (id == R.id.ll_support) {
            Navigator.getInstance().openSupport();
        } else {
            // The connect, disconnect and renew streams below all share this empty onNext, so only
            // their errors are acted on.
            io.reactivex.functions.Consumer onNext = RxCallbacks.EMPTY;
            if (id == R.id.fl_connect) {
                // A logged-out tap only starts login, bound to ON_DESTROY with no follow-up
                // consumer. The connection is not started, so the user must tap again after
                // logging in.
                if (!AuthRepository.getInstance().loggedIn) {
                    LoginHelper.getInstance().login(
                        AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY), null);
                    return;
                }
                if (VpnManager.getInstance().connected) {
                    // Disconnect. The stream is bound to this fragment's ON_DESTROY and errors go to
                    // the crash reporter.
                    ObserveOnStream disconnecting = VpnManager.getInstance().disconnect().observeOn(UiScheduler.get());
                    PassThroughFunction mapper = new PassThroughFunction(17);
                    MappedStream mapped = new MappedStream(disconnecting, mapper, 1);
                    FallbackFunction fallback = new FallbackFunction(0);
                    Stream stream = new FallbackStream(0, mapped, fallback).observeOn(UiScheduler.get());
                    MultiHolder holder = StringUtils.toMultiHolder(
                        AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
                    ToastReporter reporter = (ToastReporter) ServiceLocator.get(ToastReporter.class);
                    ErrorConsumer onError = new ErrorConsumer(reporter, 6);
                    // The ON_DESTROY scope inside the holder wraps the observer, so the
                    // subscription ends when the fragment is destroyed.
                    ScopeSource scopeSource = (ScopeSource) holder.payload;
                    CallbackObserver observer = new CallbackObserver(onNext, onError);
                    //订阅，页面销毁时自动取消
                    try {
                        stream.subscribe(new ScopedObserver(scopeSource, observer));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw StringFormatter.wrapError(e, "subscribeActual failed", e);
                    }
                } else {
                    // Connecting needs cached account data; without it a toast is shown and
                    // nothing starts.
                    AccountInfoBean account = (AccountInfoBean) DataStore.getAccountHolder().value;
                    if (account == null) {
                        ((ToastReporter) ServiceLocator.get(ToastReporter.class)).showToast(R.string.home_no_account_data);
                        return;
                    }
                    // Types 0 and 2 need a valid expiry time, and types 1 and 2 need valid
                    // traffic, so type 2 must pass both checks. For example, type 2 with valid
                    // time but used-up traffic passes the first check and stops at the second with
                    // the traffic dialog.
                    if (account.getBilling_type() == 0 || account.getBilling_type() == 2) {
                        if (!account.isExpireTimeValid()) {
                            showMessageDialog(R.string.home_expired_connect);
                            return;
                        }
                    }
                    if (account.getBilling_type() == 1 || account.getBilling_type() == 2) {
                        if (!account.isTrafficValid()) {
                            showMessageDialog(R.string.home_traffic_used_up_connect);
                            return;
                        }
                    }

                    VpnManager vpnMgr = VpnManager.getInstance();
                    ConnectTask connectTask = new ConnectTask(8, vpnMgr, this);
                    // The manager's prepare step finishes before ConnectTask, which gets the
                    // manager and this fragment. Errors go to ResultHandlers with code 3 rather
                    // than the toast reporter used for disconnect.
                    ObserveOnStream connecting = vpnMgr.prepare.andThen(connectTask).observeOn(UiScheduler.get());
                    PassThroughFunction mapper = new PassThroughFunction(17);
                    MappedStream mapped = new MappedStream(connecting, mapper, 1);
                    FallbackFunction fallback = new FallbackFunction(0);
                    Stream stream = new FallbackStream(0, mapped, fallback).observeOn(UiScheduler.get());
                    MultiHolder holder = StringUtils.toMultiHolder(
                        AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
                    ResultHandlers onError = new ResultHandlers(3);
                    ScopeSource scopeSource = (ScopeSource) holder.payload;
                    CallbackObserver observer = new CallbackObserver(onNext, onError);
                    try {
                        stream.subscribe(new ScopedObserver(scopeSource, observer));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw StringFormatter.wrapError(e, "subscribeActual failed", e);
                    }
                }
            } else if (id == R.id.cl_route) {
                RouteListDialog routeList = new RouteListDialog(requireActivity());
                // The route dialog's callback is HallActionListener with code 1.
                routeList.callback = new HallActionListener(this, 1);//选择路线后更新
                routeList.show();
            } else if (id == R.id.cl_server) {
                Navigator navigator = Navigator.getInstance();
                // The server list starts from the top activity, using an intent built on the
                // application context.
                Intent intent = new Intent(AppContext.getContext(), ServerListActivity.class);
                navigator.start(AppContext.getTopActivity(), intent, null);
            } else if (id == R.id.cl_vpn_mode) {
                // Changing the VPN mode goes through login first; HallDialogConsumer with code 0
                // is passed as the consumer.
                LoginHelper.getInstance().login(
                    AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY),
                    new HallDialogConsumer(this, 0));
            } else if (id == R.id.btn_contact)
                Navigator.getInstance().openContact();
            else if (id == R.id.tv_renew) {
                LotteryManager lotteryManager = LotteryManager.getInstance();
                // Tapping renew builds a LotteryRequest with false. The request is wrapped in a
                // stream that is both subscribed and observed on the UI scheduler, and its errors
                // go to ResultHandlers with code 4.
                LotteryRequest request = new LotteryRequest(lotteryManager, false);
                Stream stream = new CallableStream(request, 1).subscribeOn(UiScheduler.get())
                                                              .observeOn(UiScheduler.get());
                MultiHolder holder = StringUtils.toMultiHolder(
                    AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
                ResultHandlers onError = new ResultHandlers(4);
                ScopeSource scopeSource = (ScopeSource) holder.payload;
                CallbackObserver observer = new CallbackObserver(onNext, onError);
                try {
                    stream.subscribe(new ScopedObserver(scopeSource, observer));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw StringFormatter.wrapError(e, "subscribeActual failed", e);
                }
            } else if (id == R.id.tv_traffic || id == R.id.tv_traffic_total || id == R.id.tv_expire || id == R.id.iv_refresh) {
                // All four plan views act as refresh buttons. The isRefreshing guard keeps
                // repeated taps from starting another refresh while one is shown as running.
                if (!isRefreshing) {
                    AccountManager.getInstance().refresh();
                    // The flag is read back from the manager instead of passing true, so if
                    // refresh() did not start any work, the icon stays still.
                    setRefreshing(AccountManager.getInstance().refreshing);
                }
            } else if (id == R.id.tv_website) {
                // The website is read again at tap time, and the full URL, scheme included, is
                // opened in an external browser.
                String officialWebsite = ((ServerConfigBean) StringFormatter.getConfigHolder().value)
                                                                                    .getData()
                                                                                    .getOfficialWebsite();
                if (!TextUtils.isEmpty(officialWebsite))
                    Navigator.getInstance().openExternalUrl(officialWebsite);
            } else if (id == R.id.lav_lottery) {
                // The lottery animation also requires login first, this time with
                // HallDialogConsumer code 1.
                LoginHelper.getInstance().login(
                    AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY),
                    new HallDialogConsumer(this, 1));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVPNModeChanged(VpnModeChangedEvent event) {
        // Same mapping as onViewCreated: only an exact "global" shows the global label.
        vpnModeText.setText(Objects.equals(event.mode, "global") ? R.string.home_mode_global : R.string.home_mode_rule);
    }
}
