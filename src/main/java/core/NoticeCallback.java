package core;

import com.calvenia.vpn.manager.notice.NoticePlayer;

/**
 * Told when a notice has been shown for its time.
 */
public interface NoticeCallback {
    void onNoticeShown(NoticePlayer player);
}
