/*
 * Keeps the process-wide rebate info and balance, loaded from two API paths. Each successful load
 * is delivered on the main thread and reported to the single listener.
 */
package rebate;

import com.calvenia.datacenter.http.modules.base.user.account.beans.BalanceBean;
import com.calvenia.datacenter.http.modules.base.user.agent.beans.InfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ApiRequest;

/**
 * The invite-rebate info and the balance; the one listener is told of changes.
 */
public final class RebateManager {
    private static RebateManager instance;
    /** The balance as text, "0" before it is loaded. */
    public String balance = "0";
    public InfoBean info;
    public RebateListener listener;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RebateManager getInstance() {
        if (instance == null) {
            instance = new RebateManager();
        }
        return instance;
    }

    /** Loads the rebate info. */
    public void refresh() {
        // A failed request is swallowed, leaving the earlier info in place and not calling the
        // listener.
        new ApiRequest("/api/user/agent/info").asType(InfoBean.class).single
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                info = (InfoBean) result;
                // force is false when the info changes and true when the balance changes; the
                // listener may be null.
                if (listener != null) listener.updateRebate(info, false);
            }, error -> { });
    }

    /** Loads the balance. */
    public void fetch() {
        new ApiRequest("/api/user/account/balance").asType(BalanceBean.class).single
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                balance = format.NumberFormatter.format((float) ((BalanceBean) result).getBalance());
                if (listener != null) listener.updateRebate(info, true);
            }, error -> { });
    }
}
