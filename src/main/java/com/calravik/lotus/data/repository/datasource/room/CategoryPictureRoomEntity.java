/*
 * Mutable holder for one pictures row; fields not set stay 0, false or null.
 */
package com.calravik.lotus.data.repository.datasource.room;

public class CategoryPictureRoomEntity {

    public long id;
    public long categoryId;
    public String url;
    public String previewUrl;
    public long order;
    public long revision;
    public boolean freeTag;
    public boolean newTag;

}
