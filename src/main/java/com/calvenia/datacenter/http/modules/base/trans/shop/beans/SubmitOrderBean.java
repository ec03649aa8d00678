package com.calvenia.datacenter.http.modules.base.trans.shop.beans;

/**
 * Answer of /api/trans/shop/submitOrder: the order's invoice.
 */
public class SubmitOrderBean {
    private long invoice_id;
    private boolean paid;

    public long getInvoice_id() {
        return invoice_id;
    }

    /** True when the balance paid the whole order. */
    public boolean isPaid() {
        return paid;
    }
}
