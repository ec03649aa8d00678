/*
 * Clears the NoticePlayer's show or hide animator field once that animator ends, so a non-null
 * field means that animation is still running.
 */
package hotnotice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.calvenia.vpn.manager.notice.NoticePlayer;

/**
 * Forgets the player's show (kind 0) or hide (kind 1) animator when it ends.
 */
public class AnimationStateListener extends AnimatorListenerAdapter {
    public final NoticePlayer player;
    public final int kind;

    public AnimationStateListener(NoticePlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            // The identity check stops a newer animator, stored after this one started, from being
            // cleared.
            if (player.showAnimator == animation) player.showAnimator = null;
        } else if (player.hideAnimator == animation) {
            player.hideAnimator = null;
        }
    }
}
