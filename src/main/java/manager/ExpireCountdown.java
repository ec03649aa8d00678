package manager;

import android.os.CountDownTimer;

/**
 * Counts down to the plan's expiry; at the end the account is told its time is over.
 */
public final class ExpireCountdown extends CountDownTimer {
    public final AccountManager accountManager;

    public ExpireCountdown(AccountManager accountManager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.accountManager = accountManager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        accountManager.countdown = null;
        accountManager.notifyExpireState(true, true);
    }
}
