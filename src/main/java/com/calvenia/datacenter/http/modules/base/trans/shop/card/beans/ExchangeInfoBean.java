package com.calvenia.datacenter.http.modules.base.trans.shop.card.beans;

/**
 * Whether card exchange is open.
 */
public class ExchangeInfoBean {
    private boolean open;

    public boolean isOpen() {
        return open;
    }
}
