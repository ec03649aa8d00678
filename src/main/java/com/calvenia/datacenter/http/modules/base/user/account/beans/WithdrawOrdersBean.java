package com.calvenia.datacenter.http.modules.base.user.account.beans;

import java.util.List;

/** Answer of /api/user/account/withdrawOrders, newest first. */
public class WithdrawOrdersBean {
    public List<OrderBean> orders;

    /** One withdrawal; status 0 pending, 1 done, 2 rejected. */
    public static class OrderBean {
        public long id;
        public double amount;
        public String wallet_address;
        public int status;
        public String created_at;
    }
}
