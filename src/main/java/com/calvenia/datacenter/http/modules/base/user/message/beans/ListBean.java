/*
 * The message list answer: each message has an id, title, content and creation time, read through
 * getters only.
 */
package com.calvenia.datacenter.http.modules.base.user.message.beans;

import java.util.List;

/**
 * The user's messages (/api/user/message/list).
 */
public class ListBean {
    private List<MessageBean> messages;

    public List<MessageBean> getMessages() {
        // Returns null if the field was never set, unlike LogsBean.getLogs, so callers check
        // before iterating.
        return messages;
    }

    public static class MessageBean {
        private long id;
        private String title;
        private String content;
        private long create_time;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
