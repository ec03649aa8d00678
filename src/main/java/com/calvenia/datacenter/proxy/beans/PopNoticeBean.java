package com.calvenia.datacenter.proxy.beans;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;

/**
 * A pop-up notice and when it was last shown (server time).
 */
public class PopNoticeBean {
    private NoticesBean.NoticeBean notice;
    private long showTime;

    /** A notice not shown yet (show time 0). */
    public PopNoticeBean(NoticesBean.NoticeBean notice) {
        this(notice, 0L);
    }

    public PopNoticeBean(NoticesBean.NoticeBean notice, long showTime) {
        this.notice = notice;
        this.showTime = showTime;
    }

    public NoticesBean.NoticeBean getNotice() {
        return notice;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
