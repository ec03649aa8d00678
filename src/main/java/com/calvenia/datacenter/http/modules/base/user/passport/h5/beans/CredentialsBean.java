package com.calvenia.datacenter.http.modules.base.user.passport.h5.beans;

/**
 * Answer of /api/user/passport/h5/credentials: a token for a web page.
 */
public class CredentialsBean {
    private String token;

    public String getToken() {
        return token;
    }
}
