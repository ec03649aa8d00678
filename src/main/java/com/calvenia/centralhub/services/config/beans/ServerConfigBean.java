package com.calvenia.centralhub.services.config.beans;

/**
 * The server config: addresses and links the app uses.
 */
public class ServerConfigBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }
}
