package com.calravik.lotus.data.dto;

/**
 * Fields are package-private, so code in this package can change them without the getters.
 */
public class Picture {
    @com.google.a.a.c_2(a = "id")
    long id;
    @com.google.a.a.c_2(a = "url")
    String url;
    @com.google.a.a.c_2(a = "previewUrl")
    String previewUrl;
    /**
     * The field is named isNew because new is a Java keyword.
     */
    @com.google.a.a.c_2(a = "new")
    boolean isNew;
    @com.google.a.a.c_2(a = "free")
    boolean isFree;
    @com.google.a.a.c_2(a = "order")
    long order;
    @com.google.a.a.c_2(a = "revision")
    long revision;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isFree() {
        return isFree;
    }

    public long getOrder() {
        return order;
    }

    public long getRevision() {
        return revision;
    }
}
