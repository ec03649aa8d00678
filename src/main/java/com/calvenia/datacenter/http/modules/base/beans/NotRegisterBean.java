package com.calvenia.datacenter.http.modules.base.beans;

/**
 * ret 107's data: the third-party account that is not registered yet.
 */
public class NotRegisterBean {
    private String account;
    private String type;

    public String getAccount() {
        return account;
    }

    public String getType() {
        return type;
    }
}
