package events;

import com.calvenia.datacenter.proxy.beans.AccountInfoBean;

/**
 * The account info was loaded again.
 */
public class AccountChangedEvent {
    public final AccountInfoBean account;

    public AccountChangedEvent(AccountInfoBean account) {
        this.account = account;
    }
}
