package hotnotice;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;

/**
 * A view that plays hot notices.
 */
public interface NoticeDisplay {
    NoticesBean.NoticeBean getPlayingNotice();
}
