/*
 * Holds the user's account balance.
 */
package com.calvenia.datacenter.http.modules.base.user.account.beans;

/**
 * Answer of /api/user/account/balance.
 */
public class BalanceBean {
    private double balance;

    public double getBalance() {
        return balance;
    }
}
