/*
 * Shows one server notice as an alert: title and message are copied from the notice once, in the
 * constructor, and the OK button only dismisses it.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;

/**
 * A pop-up notice from the server: its title and content.
 */
public class NoticeDialog extends AlertDialog {
    public final NoticesBean.NoticeBean notice;
    public Object clickListener;

    public NoticeDialog(Activity activity, NoticesBean.NoticeBean notice) {
        super(activity);
        this.notice = notice;
        // notice must be non-null, since its getters are called here.
        setTitle(notice.getTitle());
        setMessage(notice.getContent());
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (d, which) -> dismiss());
    }
}
