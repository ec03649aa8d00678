package com.calvenia.datacenter.http.modules.base.hall.activity.beans;

import java.util.List;

/**
 * The buy-VIP activity: whether it runs, and one entry per plan it covers.
 */
public class BuyVipActivityBean {
    private boolean status;
    private List<ContentBean> content;

    public boolean isStatus() {
        return status;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private long target;
        private String desc;

        public long getTarget() {
            return target;
        }

        public String getDesc() {
            return desc;
        }
    }
}
