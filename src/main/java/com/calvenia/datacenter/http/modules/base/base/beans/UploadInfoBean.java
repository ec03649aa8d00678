package com.calvenia.datacenter.http.modules.base.base.beans;

/**
 * Where and how to upload a file: storage url, upload token and object key.
 */
public class UploadInfoBean {
    private String url;
    private String token;
    private String key;

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
