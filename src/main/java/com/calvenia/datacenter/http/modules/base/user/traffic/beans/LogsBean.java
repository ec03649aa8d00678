/*
 * A page of traffic logs; each entry holds one period's upload, download and creation time, the
 * time kept as a string.
 */
package com.calvenia.datacenter.http.modules.base.user.traffic.beans;

import java.util.List;

/**
 * One page of traffic logs (/api/user/traffic/logs), newest first.
 */
public class LogsBean {
    private List<LogBean> logs;

    public List<LogBean> getLogs() {
        // A null list becomes a new empty list, so callers can iterate without a null check;
        // adding to that list leaves the bean unchanged.
        return logs == null ? new java.util.ArrayList<LogBean>() : logs;
    }

    /** The traffic of one period. */
    public static class LogBean {
        private long id;
        private long upload;
        private long download;
        private String created_at;

        public long getId() {
            return id;
        }

        public long getUpload() {
            return upload;
        }

        public long getDownload() {
            return download;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
