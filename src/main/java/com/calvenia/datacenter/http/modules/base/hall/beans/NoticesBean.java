package com.calvenia.datacenter.http.modules.base.hall.beans;

import java.util.List;

/**
 * Answer of /api/hall/notices: the hot notices shown on the home page.
 */
public class NoticesBean {
    private List<NoticeBean> notices;

    public List<NoticeBean> getNotices() {
        return notices;
    }

    public static class NoticeBean {
        private long id;
        private String title;
        private String content;

        private boolean popup;

        /** Whether the notice pops up as a dialog. */
        public boolean isPopup() {
            return popup;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
