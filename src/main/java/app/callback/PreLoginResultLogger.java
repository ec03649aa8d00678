/*
 * Listens for the result of preloading the one-tap login page and only logs it: success at debug
 * level, failure at warning level. kind is stored but never read.
 */
package app.callback;

import android.util.Log;

import com.mobile.auth.gatewayauth.PreLoginResultListener;

/**
 * Logs the one-tap pre-login result (kind 8).
 */
public final class PreLoginResultLogger implements PreLoginResultListener {
    public final int kind;

    public PreLoginResultLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTokenSuccess(String vendor) {
        Log.d("com.calvenia.third.login.dypns.DypnsLoginImpl", "accelerateLoginPage success: " + vendor);
    }

    @Override
    public void onTokenFailed(String vendor, String error) {
        // Neither callback retries or reports further; the error text is only logged.
        Log.w("com.calvenia.third.login.dypns.DypnsLoginImpl", "accelerateLoginPage failed: " + vendor + ", " + error);
    }
}
