/*
 * Contract for storing and reading back one CatalogRoomEntity row.
 */
package com.calravik.lotus.data.repository.datasource.room;

public interface CatalogDao {

    void saveCatalog(CatalogRoomEntity catalog);

    CatalogRoomEntity getCatalog();

}
