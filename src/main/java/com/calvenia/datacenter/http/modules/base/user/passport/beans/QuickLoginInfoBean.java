package com.calvenia.datacenter.http.modules.base.user.passport.beans;

/**
 * Answer of /api/user/passport/quickLoginInfo: the quick-login page.
 */
public class QuickLoginInfoBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
