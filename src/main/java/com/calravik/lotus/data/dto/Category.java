package com.calravik.lotus.data.dto;

import java.util.List;

/**
 * No constructor or setter assigns these fields. getPictures returns the stored list itself, not a
 * copy.
 */
public class Category {
    @com.google.a.a.c_2(a = "id")
    private long id;
    @com.google.a.a.c_2(a = "title")
    private String title;
    @com.google.a.a.c_2(a = "titleKey")
    private String titleKey;
    @com.google.a.a.c_2(a = "order")
    private long order;
    /**
     * Revision is a long here but a String in CategoriesResponse.
     */
    @com.google.a.a.c_2(a = "revision")
    private long revision;
    @com.google.a.a.c_2(a = "pictures")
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
