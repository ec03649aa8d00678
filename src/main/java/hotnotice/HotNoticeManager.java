/*
 * Loads the notice list once and hands out notices in turn to idle players. Each player asks for
 * the next notice through onNoticeShown once its current one has been shown. The shared counter
 * next picks the notice, so all players take turns from one sequence.
 */
package hotnotice;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;
import com.calvenia.vpn.manager.notice.NoticePlayer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import core.NoticeCallback;
import network.ApiRequest;

/**
 * Loads the hot notices and plays them in turn on every attached NoticePlayer.
 */
public class HotNoticeManager implements NoticeCallback {
    public static HotNoticeManager instance;
    public final LinkedList<NoticePlayer> players = new LinkedList<>();
    public List<NoticesBean.NoticeBean> notices;
    public int next;

    /** Starts playing on player: loads the notices first if needed. */
    public void play(NoticePlayer player) {
        if (notices == null) {
            // Until the list arrives, each play call starts its own request. The result wakes
            // every attached player, and a failed load is dropped, leaving notices null so that a
            // later play retries.
            player.subscription = new reactive.TaskHandle(new ApiRequest("/api/hall/notices").asType(NoticesBean.class).single
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    notices = ((NoticesBean) result).getNotices();
                    if (notices == null) notices = new ArrayList<>();
                    for (NoticePlayer each : new ArrayList<>(players)) showNext(each);
                }, error -> { }));
            return;
        }
        showNext(player);
    }

    private void showNext(NoticePlayer player) {
        if (notices == null || notices.isEmpty() || !player.idle) return;
        // With 3 notices and next at 4, notice 1 is shown.
        NoticesBean.NoticeBean notice = notices.get(next % notices.size());
        next++;
        player.idle = false;
        player.playingNotice = notice;
        player.showNotice(notice, this);
    }

    @Override
    public void onNoticeShown(NoticePlayer player) {
        player.idle = true;
        if (players.contains(player) && notices != null && notices.size() > 1) {
            showNext(player);
        }
    }
}
