package store;

import manager.AccountManager;

/**
 * The API config and the account as they are now, each in a holder's value.
 */
public final class DataStore {
    /** The API config (a ConfigBean). */
    public static ConfigManager.Holder getConfigHolder() {
        return ConfigManager.getHolder();
    }

    /** The account (an AccountInfoBean), null when not loaded. */
    public static ConfigManager.Holder getAccountHolder() {
        AccountManager manager = AccountManager.getInstance();
        // A logged-in user's account is loaded on first use; the result comes as an
        // AccountChangedEvent.
        if (manager.account == null && app.auth.AuthRepository.getInstance().loggedIn) {
            manager.refresh();
        }
        return new ConfigManager.Holder(manager.account);
    }
}
