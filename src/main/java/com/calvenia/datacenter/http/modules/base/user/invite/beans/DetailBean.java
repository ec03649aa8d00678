package com.calvenia.datacenter.http.modules.base.user.invite.beans;

import java.util.List;

/**
 * The friends the user invited (/api/user/invite/detail).
 */
public class DetailBean {
    private List<RecordBean> list;

    public List<RecordBean> getList() {
        return list;
    }

    public static class RecordBean {
        private String account;
        private long create_time;

        public String getAccount() {
            return account;
        }

        /** When the friend registered, in seconds. */
        public long getCreate_time() {
            return create_time;
        }
    }
}
