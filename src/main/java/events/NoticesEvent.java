package events;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;

/**
 * New notices were loaded (null when there are none).
 */
public class NoticesEvent {
    public final NoticesBean notices;

    public NoticesEvent(NoticesBean notices) {
        this.notices = notices;
    }
}
