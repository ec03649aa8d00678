package com.calvenia.datacenter.proxy.beans;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;

/**
 * A pop-up notice and when it was last shown (server time).
 */
public class PopNoticeBean {
    private NoticesBean.NoticeBean notice;
    private long showTime;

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
