/*
 * Contract for inserting and updating single CategoryRoomEntity values and reading every stored
 * one as a list.
 */
package com.calravik.lotus.data.repository.datasource.room;

import java.util.List;

public interface CategoryDao {

    void insertCategory(CategoryRoomEntity category);

    void updateCategory(CategoryRoomEntity category);

    List<CategoryRoomEntity> getAllCategories();

}
