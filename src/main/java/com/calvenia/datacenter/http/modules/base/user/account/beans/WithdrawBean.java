package com.calvenia.datacenter.http.modules.base.user.account.beans;

/** Answer of /api/user/account/withdraw: the new withdraw order. */
public class WithdrawBean {
    private long id;

    public long getId() {
        return id;
    }
}
