package com.calvenia.datacenter.proxy.beans;

/**
 * The user's plan: billing type 0 = time, 1 = traffic, 2 = both.
 */
public class AccountInfoBean {
    private int billing_type;
    private long expire_time_v2;
    private boolean lifelong_vip;
    private long total_traffic;
    private long transfer_enable;
    private boolean expire_time_valid;
    private boolean traffic_valid;

    public int getBilling_type() {
        return billing_type;
    }

    /** Expiry in epoch milliseconds. */
    public long getExpire_time_v2() {
        return expire_time_v2;
    }

    public boolean isLifelongVip() {
        return lifelong_vip;
    }

    /** Traffic used, in bytes. */
    public long getTotalTraffic() {
        return total_traffic;
    }

    /** Traffic allowed, in bytes. */
    public long getTransfer_enable() {
        return transfer_enable;
    }

    public boolean isExpireTimeValid() {
        return expire_time_valid;
    }

    public boolean isTrafficValid() {
        return traffic_valid;
    }

    /** The plan part of the user's info; validity is judged against the server-corrected now. */
    public static AccountInfoBean fromInfo(com.calvenia.datacenter.http.modules.base.user.beans.InfoBean info) {
        AccountInfoBean bean = new AccountInfoBean();
        bean.billing_type = info.getBilling_type();
        bean.expire_time_v2 = info.getExpire_time_v2();
        bean.lifelong_vip = info.isIs_lifelong_vip();
        bean.transfer_enable = info.getTransfer_enable();
        bean.total_traffic = info.getU() + info.getD();
        bean.expire_time_valid = bean.lifelong_vip || bean.expire_time_v2 > core.AppRuntime.currentTime();
        bean.traffic_valid = bean.total_traffic < bean.transfer_enable;
        return bean;
    }
}
