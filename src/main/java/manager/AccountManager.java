package manager;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.datacenter.proxy.beans.AccountInfoBean;

import events.AccountChangedEvent;
import managers.EventBusWrapper;
import network.ApiRequest;

/**
 * The user's account (plan, traffic, expiry), loaded from the server.
 */
public final class AccountManager {
    private static AccountManager instance;
    /** The account as last loaded, null before the first load. */
    public volatile AccountInfoBean account;
    /** True while a refresh is running. */
    public volatile boolean refreshing;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /** A login loads the new user's account. */
    @org.greenrobot.eventbus.Subscribe
    public void onLogin(events.LoginEvent event) {
        refresh();
    }

    /** A logout forgets the account. */
    @org.greenrobot.eventbus.Subscribe
    public void onLogout(events.LogoutEvent event) {
        account = null;
    }

    /** Loads the account again; does nothing while a load runs. */
    public void refresh() {
        if (refreshing) return;
        refreshing = true;
        new ApiRequest("/api/user/info").asType(InfoBean.class).single
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(result -> {
                refreshing = false;
                account = AccountInfoBean.fromInfo((InfoBean) result);
                new app.dispatch.CallbackAdapter(this, 2).accept(result);
                EventBusWrapper.getInstance().getEventBus().post(new AccountChangedEvent(account));
            }, error -> refreshing = false);
    }

    /** Told of account changes (the RouteController's holder). */
    public volatile Object callback;

    /** Counts down to the plan's expiry while it runs. */
    public volatile android.os.CountDownTimer countdown;
    /** Whether the plan time is over, as last told. */
    public volatile boolean expired;

    /** Records whether the plan time is over; when it newly is, followers are told. */
    public void notifyExpireState(boolean expired, boolean notify) {
        boolean changed = this.expired != expired;
        this.expired = expired;
        if (expired && changed && notify && callback != null) {
            ((app.auth.RouteController) ((app.util.MultiHolder) callback).payload).getEventBus().post(new events.AccountTimeExpiredEvent());
        }
    }

    /** Set once the data center has wired this manager up. */
    public volatile boolean initialized;

    /** Loads the account of a saved session. */
    public void restore() {
        if (app.auth.AuthRepository.getInstance().loggedIn) {
            refresh();
        }
    }
}
