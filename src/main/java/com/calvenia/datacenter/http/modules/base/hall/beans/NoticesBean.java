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

        /** Equal when every field is, so a notice that changed pops up again. */
        @Override
        public boolean equals(Object o) {
            return o instanceof NoticeBean && id == ((NoticeBean) o).id && popup == ((NoticeBean) o).popup
                    && java.util.Objects.equals(title, ((NoticeBean) o).title) && java.util.Objects.equals(content, ((NoticeBean) o).content);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(id, title, content, popup);
        }
    }
}
