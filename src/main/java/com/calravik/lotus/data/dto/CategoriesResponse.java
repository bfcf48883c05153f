package com.calravik.lotus.data.dto;

import java.util.List;

/**
 * Revision is a String here, unlike the long revision on Category and Picture.
 */
public class CategoriesResponse {
    @com.google.a.a.c_2(a = "revision")
    private String revision;
    @com.google.a.a.c_2(a = "categories")
    List<Category> categories;

    public String getRevision() {
        return revision;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
