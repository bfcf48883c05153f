/*
 * Mutable holder for one catalog row, created with id 0 and revision -1.
 */
package com.calravik.lotus.data.repository.datasource.room;

public class CatalogRoomEntity {

    public long id;
    public long revision;

    public CatalogRoomEntity() {
        id = 0;
        revision = -1;
    }

}
