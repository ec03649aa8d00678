/*
 * One row of the download record table: an id, the source url, the file's SHA-256, its local path,
 * a time and a content-type number. Each has a plain getter and setter, with no checks on the
 * values.
 */
package com.calvenia.datacenter.services.download.db.entity;

/**
 * A downloaded file (table record): source url, SHA-256, local path, time and content type.
 */
public class TRecord {
    private long id;
    private String url;
    /**
     * Stored exactly as given; this class checks neither format nor length.
     */
    private String sha256;
    private String path;
    private long time;
    private int contentType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSha256() {
        return sha256;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
