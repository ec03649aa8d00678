/*
 * Holds one page of balance logs. Each log has an id, amount, remark and creation time, all kept
 * as the server sent them.
 */
package com.calvenia.datacenter.http.modules.base.user.account.beans;

import java.util.List;

/**
 * One page of balance logs (/api/user/account/logs), newest first.
 */
public class LogsBean {
    private List<LogBean> logs;

    public List<LogBean> getLogs() {
        // Returns a new empty list when logs is null. That list is not stored, so anything added
        // to it is lost.
        return logs == null ? new java.util.ArrayList<LogBean>() : logs;
    }

    /** One balance change. */
    public static class LogBean {
        private long id;
        /**
         * Kept as a string, so its sign and decimals stay as sent.
         */
        private String amount;
        private String remark;
        private String created_at;

        public long getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
