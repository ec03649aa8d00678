package com.calvenia.datacenter.http.modules.base.beans;

/**
 * The storage's answer to an upload: the key of the stored file.
 */
public class UploadOSSBean {
    private String key;

    public String getKey() {
        return key;
    }
}
