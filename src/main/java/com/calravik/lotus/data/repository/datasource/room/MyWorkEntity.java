/*
 * Plain holder for one myWorks row. The DAO and the mapper read and write its public fields
 * directly.
 */
package com.calravik.lotus.data.repository.datasource.room;

public class MyWorkEntity {

    /**
     * projectId arrives as a boxed Long and is stored in a long field, so passing null throws
     * NullPointerException.
     */
    public MyWorkEntity(Long projectId, long categoryId, long pictureId, int sortOrder) {
        this.projectId = projectId;
        this.categoryId = categoryId;
        this.pictureId = pictureId;
        this.sortOrder = sortOrder;

    }


    public long projectId;
    public long categoryId;
    public long pictureId;
    public int sortOrder;



}
