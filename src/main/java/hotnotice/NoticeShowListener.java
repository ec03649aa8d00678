/*
 * Starts the display timer once a notice's slide-in animation ends. Any earlier timer on the
 * player is cancelled first, so only one countdown per player is live. When five seconds pass, the
 * player's timer field is cleared and the callback is told the notice is done.
 */
package hotnotice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.CountDownTimer;

import com.calvenia.vpn.manager.notice.NoticePlayer;

import core.NoticeCallback;

/**
 * When a notice has slid in, keeps it on screen for SHOW_MILLIS, then tells the callback.
 */
public class NoticeShowListener extends AnimatorListenerAdapter {
    public static final long SHOW_MILLIS = 5000L;
    public final NoticePlayer player;
    public final NoticeCallback callback;

    public NoticeShowListener(NoticePlayer player, NoticeCallback callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (player.timer != null) {
            player.timer.cancel();
        }
        player.timer = new CountDownTimer(SHOW_MILLIS, SHOW_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                player.timer = null;
                if (callback != null) callback.onNoticeShown(player);
            }
        }.start();
    }
}
