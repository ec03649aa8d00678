package com.calvenia.datacenter.http.modules.base.user.account.beans;

/** Answer of /api/user/account/wallet: the bound withdrawal address, if any. */
public class WalletBean {
    private String wallet_address;
    private boolean is_bind;

    public String getWallet_address() {
        return wallet_address;
    }

    public boolean isIs_bind() {
        return is_bind;
    }
}
