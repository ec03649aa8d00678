/*
 * Opens a dialog with the title and content of the notice the player is showing at tap time, plus
 * an OK button that only closes it; nothing happens when no notice is playing.
 */
package hotnotice;

import android.app.AlertDialog;
import android.view.View;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;
import com.calvenia.vpn.manager.notice.NoticePlayer;

/**
 * kind 0: a tap on the player shows the playing notice in a dialog.
 */
public class NoticeClickListener implements View.OnClickListener {
    public final NoticePlayer player;
    public final int kind;

    public NoticeClickListener(NoticePlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        NoticesBean.NoticeBean notice = player.getPlayingNotice();
        if (notice == null) return;
        new AlertDialog.Builder(v.getContext())
            .setTitle(notice.getTitle())
            .setMessage(notice.getContent())
            .setPositiveButton(android.R.string.ok, null)
            .show();
    }
}
