/*
 * Carries the changed user info to subscribers in one final field.
 */
package events;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;

/** The logged-in user's info changed. */
public class SelfInfoChangedEvent {
    public final InfoBean info;

    public SelfInfoChangedEvent(InfoBean info) {
        this.info = info;
    }
}
