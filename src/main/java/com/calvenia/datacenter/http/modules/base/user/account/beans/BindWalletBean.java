package com.calvenia.datacenter.http.modules.base.user.account.beans;

/**
 * Reply of /api/user/account/bindWallet (no fields are read).
 */
public class BindWalletBean {
}
