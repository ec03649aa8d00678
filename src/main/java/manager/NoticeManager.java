package manager;

import android.app.Activity;

import app.auth.RouteController;
import app.core.TaskRunner;
import com.calvenia.datacenter.proxy.beans.PopNoticeBean;
import com.calvenia.vpn.ui.main.MainActivity;
import events.NoticesEvent;
import notice.DeviceState;
import uikit.DismissCallback;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The notice pop-ups: on each NoticesEvent the pop-up notices not shown yet are queued, and shown
 * on the main screen one at a time (TaskRunner's DialogPresenter); showing is true while one is on
 * screen.
 */
public class NoticeManager implements DismissCallback {
    public static final NoticeManager instance = new NoticeManager();

    public volatile boolean showing;
    private final LinkedList<TaskRunner> queue = new LinkedList<>();
    /** Closes the pop-up notice last shown (TaskRunner.showNoticeDialog's answer). */
    private Runnable dismisser;

    private NoticeManager() {
        RouteController.getInstance().eventBus().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotices(NoticesEvent event) {
        queue.clear();
        for (Object popNotice : DeviceState.getInstance().popNotices.notices.values()) {
            if (((PopNoticeBean) popNotice).getShowTime() == 0L) {
                queue.add(new TaskRunner(0, this, ((PopNoticeBean) popNotice).getNotice()));
            }
        }
        showNext();
    }

    /** Shows the next queued notice when the main screen is on top (also when it resumes). */
    public void showNext() {
        Activity top = base.AppContext.getTopActivity();
        if (!showing && !queue.isEmpty() && top instanceof MainActivity) {
            dismisser = queue.poll().showNoticeDialog(top, this);
        }
    }

    /** The main screen went: its pop-up notice closes, so the queue goes on. */
    public void dismissShown() {
        if (dismisser != null) {
            dismisser.run();
        }
    }

    @Override
    public void onDismiss() {
        showing = false;
        showNext();
    }

}
