/*
 * Holds the user's profile as read-only fields with getters and no setters.
 * AccountInfoBean.fromInfo reads the plan fields from it: it adds u and d to get the used traffic
 * and checks expire_time_v2 against the current time.
 */
package com.calvenia.datacenter.http.modules.base.user.beans;

/**
 * The user's profile.
 */
public class InfoBean {
    private boolean is_bind_parent;

    public boolean isIs_bind_parent() {
        return is_bind_parent;
    }

    private long user_id;

    public long getUser_id() {
        return user_id;
    }

    private int billing_type;
    private long expire_time_v2;
    /**
     * When true, AccountInfoBean treats the plan as unexpired whatever expire_time_v2 holds.
     */
    private boolean is_lifelong_vip;
    private long transfer_enable;
    /**
     * u plus d is the used traffic compared with transfer_enable; e.g. 3 GB up and 5 GB down
     * against 10 GB allowed leaves traffic valid.
     */
    private long u;
    private long d;

    /** 0 = time, 1 = traffic, 2 = both. */
    public int getBilling_type() {
        return billing_type;
    }

    /** Plan expiry, epoch milliseconds. */
    public long getExpire_time_v2() {
        return expire_time_v2;
    }

    public boolean isIs_lifelong_vip() {
        return is_lifelong_vip;
    }

    /** Traffic allowed, bytes. */
    public long getTransfer_enable() {
        return transfer_enable;
    }

    /** Traffic uploaded, bytes. */
    public long getU() {
        return u;
    }

    /** Traffic downloaded, bytes. */
    public long getD() {
        return d;
    }

    private String email;
    private String phone;
    private boolean set_password;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSet_password() {
        return set_password;
    }
}
