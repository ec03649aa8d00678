// Stands in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (Aliyun one-tap login SDK, not on the class path): only the members this project uses.
package com.mobile.auth.gatewayauth;

public class PhoneNumberAuthHelper {
    /** The stand-in has no carrier gateway: pre-login always fails. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        listener.onTokenFailed("", "one-tap login is not available");
    }
}
