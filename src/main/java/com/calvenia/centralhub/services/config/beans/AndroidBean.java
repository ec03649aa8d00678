/*
 * Holds the Android update fields of the server config.
 */
package com.calvenia.centralhub.services.config.beans;

/**
 * ret 101's data: the Android update on offer.
 */
public class AndroidBean {
    /**
     * The private fields have no setters, so only reflective decoding such as Gson fills them; any
     * absent key keeps its Java default (0, null or false).
     */
    private long version_code;
    private String version_name;
    private String url;
    private String desc;
    private boolean force;

    public long getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isForce() {
        return force;
    }
}
