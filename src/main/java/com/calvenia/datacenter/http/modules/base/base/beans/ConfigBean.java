/*
 * Holds the API config that the server hands out: routes, billing, shop, verification, register
 * and invite switches, mail filtering and withdrawal minimum. The fields have no setters and are
 * filled by reflective decoding. Primitive fields fall back to 0 or false when a key is absent.
 * Boxed ones stay null, and a few getters replace null with a default.
 */
package com.calvenia.datacenter.http.modules.base.base.beans;

import java.util.List;

/**
 * The API config the server hands out.
 */
public class ConfigBean {
    /**
     * May be null, because the getter returns it as is.
     */
    private List<Integer> available_routes;
    private int billing_type;
    private String faq_url;
    private boolean display_coupon;
    /**
     * Boxed so that an absent value stays null instead of 0. Callers must check for null before
     * unboxing, or they get a NullPointerException.
     */
    private Float auto_select_percent;
    /**
     * Boxed for the same reason: null means the server sent no deviation.
     */
    private Integer auto_select_deviation;
    private boolean is_email_verify;
    private boolean is_phone_verify;
    private boolean is_invite_force;
    private boolean is_phone_register;
    private boolean is_email_register;
    /** 1: only the listed e-mail domains may register, 2: the listed domains may not, else no filter. */
    private int mail_filter_mode;
    /**
     * May be null after decoding. The getter turns that into an empty list, so the filter modes
     * can iterate it without a check.
     */
    private List<String> mail_filter_list;

    public List<Integer> getAvailable_routes() {
        return available_routes;
    }

    public int getBilling_type() {
        return billing_type;
    }

    public String getFaq_url() {
        return faq_url;
    }

    public boolean isDisplay_coupon() {
        return display_coupon;
    }

    public Float getAuto_select_percent() {
        return auto_select_percent;
    }

    public Integer getAuto_select_deviation() {
        return auto_select_deviation;
    }

    public boolean isIs_email_verify() {
        return is_email_verify;
    }

    public boolean isIs_phone_verify() {
        return is_phone_verify;
    }

    public boolean isIs_invite_force() {
        return is_invite_force;
    }

    public boolean isIs_phone_register() {
        return is_phone_register;
    }

    public boolean isIs_email_register() {
        return is_email_register;
    }

    public int getMail_filter_mode() {
        return mail_filter_mode;
    }

    public List<String> getMail_filter_list() {
        // The empty list is immutable, so callers must not add to it.
        return mail_filter_list == null ? java.util.Collections.<String>emptyList() : mail_filter_list;
    }

    /** Reward time of a new user's first purchase, in seconds. */
    private long register_reward_time;
    /** Reward time per invited friend, in seconds. */
    private long invite_reward_time;

    public long getRegister_reward_time() {
        return register_reward_time;
    }

    public long getInvite_reward_time() {
        return invite_reward_time;
    }

    private boolean is_account_login;
    /**
     * Null when the server sends no shop object.
     */
    private ShopBean shop;
    /**
     * A double, and 0 when absent.
     */
    private double min_withdraw_amount;

    public boolean isIs_account_login() {
        return is_account_login;
    }

    /**
     * When absent, a fresh ShopBean is returned with time and traffic both false. It is not
     * stored, so each call gives a new instance.
     */
    public ShopBean getShop() {
        return shop == null ? new ShopBean() : shop;
    }

    public double getMin_withdraw_amount() {
        return min_withdraw_amount;
    }

    /** Which plan kinds the shop offers. */
    public static class ShopBean {
        /**
         * Both flags default to false.
         */
        private boolean time;
        private boolean traffic;

        public boolean isTime() {
            return time;
        }

        public boolean isTraffic() {
            return traffic;
        }
    }
}
