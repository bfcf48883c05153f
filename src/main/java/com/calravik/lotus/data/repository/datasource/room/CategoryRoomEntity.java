/*
 * Mutable holder mirroring the six columns of the categories table.
 */
package com.calravik.lotus.data.repository.datasource.room;

public class CategoryRoomEntity {

    public long id;
    public String title;
    public String titleKey;
    public long order;
    public long revision;
    public long categoryType;

}
