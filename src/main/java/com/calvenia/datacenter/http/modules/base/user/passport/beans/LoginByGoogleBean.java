package com.calvenia.datacenter.http.modules.base.user.passport.beans;

/**
 * The answer of a login or register request: the session token.
 */
public class LoginByGoogleBean {
    private String token;

    public String getToken() {
        return token;
    }
}
