/*
 * Gson-mapped picture entry of a category, with full and preview image URLs, new and free flags, a
 * sort order and a revision, all read through getters.
 */
package com.calravik.lotus.data.dto;

public class Picture {
    @com.google.gson.annotations.SerializedName("id")
    long id;
    @com.google.gson.annotations.SerializedName("url")
    String url;
    @com.google.gson.annotations.SerializedName("previewUrl")
    String previewUrl;
    /**
     * The JSON key "new" is a Java keyword, so the field is named isNew and read through isNew().
     */
    @com.google.gson.annotations.SerializedName("new")
    boolean isNew;
    @com.google.gson.annotations.SerializedName("free")
    boolean isFree;
    @com.google.gson.annotations.SerializedName("order")
    long order;
    @com.google.gson.annotations.SerializedName("revision")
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
