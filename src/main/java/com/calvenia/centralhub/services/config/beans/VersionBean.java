package com.calvenia.centralhub.services.config.beans;

/**
 * The newest app version per platform.
 */
public class VersionBean {
    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }
}
