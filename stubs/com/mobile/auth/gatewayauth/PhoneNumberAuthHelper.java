// Stands in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (Aliyun one-tap login SDK, not on
// the class path): only the members this project uses. There is no carrier gateway: the phone
// number set on the stand-in is the SIM's, and its login token is that number; with none set, the
// checks and the token fail.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    /** The phone number of the SIM; null when there is none. */
    public static String phoneNumber;

    private TokenResultListener listener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        PhoneNumberAuthHelper helper = new PhoneNumberAuthHelper();
        helper.listener = listener;
        return helper;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** 600024: one-tap login can be used here. */
    public void checkEnvAvailable(int type) {
        answer("600024", null);
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (phoneNumber == null) {
            listener.onTokenFailed("", "no SIM card");
        } else {
            listener.onTokenSuccess("stand-in carrier");
        }
    }

    /** 600000: the login token of the SIM's number. */
    public void getLoginToken(Context context, int timeout) {
        answer("600000", phoneNumber);
    }

    private void answer(String code, String token) {
        if (phoneNumber == null) {
            listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"no SIM card\"}");
        } else {
            listener.onTokenSuccess("{\"code\":\"" + code + "\",\"token\":" + (token == null ? "null" : "\"" + token + "\"") + "}");
        }
    }
}
