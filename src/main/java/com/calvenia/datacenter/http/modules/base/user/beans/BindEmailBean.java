package com.calvenia.datacenter.http.modules.base.user.beans;

/**
 * The answer's data of the request this bean is named after; the app reads nothing from it.
 */
public class BindEmailBean {
}
