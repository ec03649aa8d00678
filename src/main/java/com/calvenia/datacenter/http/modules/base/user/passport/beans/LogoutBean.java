package com.calvenia.datacenter.http.modules.base.user.passport.beans;

/**
 * The (empty) answer of the logout request.
 */
public class LogoutBean {
}
