// Stands in for com.mobile.auth.gatewayauth.PreLoginResultListener (Aliyun one-tap login SDK, not on the class path): only the members this project uses.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String error);
}
