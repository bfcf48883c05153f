/*
 * Contract for single-row writes of CategoryPictureRoomEntity and for reads by category id or by
 * picture id.
 */
package com.calravik.lotus.data.repository.datasource.room;

import java.util.List;

public interface CategoryPictureDao {

    void insertPicture(CategoryPictureRoomEntity picture);

    void updatePicture(CategoryPictureRoomEntity picture);

    List<CategoryPictureRoomEntity> getPicturesByCategoryId(long categoryId);

    CategoryPictureRoomEntity getPictureById(long id);

}
