// Stands in for com.mobile.auth.gatewayauth.TokenResultListener (Aliyun one-tap login SDK, not on the class path): only the members this project uses.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
