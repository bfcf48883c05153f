/*
 * Gson target for a catalog response: a revision string and a list of Category entries, read
 * through getters.
 */
package com.calravik.lotus.data.dto;

import java.util.List;

public class CategoriesResponse {
    @com.google.gson.annotations.SerializedName("revision")
    private String revision;
    @com.google.gson.annotations.SerializedName("categories")
    List<Category> categories;

    public String getRevision() {
        return revision;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
