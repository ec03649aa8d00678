package com.calvenia.datacenter.http.modules.base.user.invite.beans;

/**
 * The user's invite data (/api/user/invite/info): invite code, link and invited count.
 */
public class InfoBean {
    private String invite_code;
    private String invite_url;
    private int invite_num;

    public String getInvite_code() {
        return invite_code;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public int getInvite_num() {
        return invite_num;
    }
}
