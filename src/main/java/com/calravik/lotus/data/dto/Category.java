/*
 * Gson-mapped catalog category with an id, a display title and title key, a sort order, a revision
 * and its Picture list, all exposed read-only through getters.
 */
package com.calravik.lotus.data.dto;

import java.util.List;

public class Category {
    @com.google.gson.annotations.SerializedName("id")
    private long id;
    @com.google.gson.annotations.SerializedName("title")
    private String title;
    @com.google.gson.annotations.SerializedName("titleKey")
    private String titleKey;
    @com.google.gson.annotations.SerializedName("order")
    private long order;
    @com.google.gson.annotations.SerializedName("revision")
    private long revision;
    /**
     * This is null when the JSON has no "pictures" key, since Gson leaves absent fields at their
     * defaults, and absent numbers stay 0.
     */
    @com.google.gson.annotations.SerializedName("pictures")
    private List<Picture> pictures;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public long getOrder() {
        return order;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public long getRevision() {
        return revision;
    }
}
