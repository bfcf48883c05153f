/*
 * Room database contract with one accessor for each of four DAO types; ApplicationDatabase_Impl
 * supplies the implementations.
 */
package com.calravik.lotus.data.repository.datasource.room;

import android.arch.persistence.room.RoomDatabase;

public abstract class ApplicationDatabase extends RoomDatabase {

    public abstract CategoryDao categoryDao();
    public abstract CategoryPictureDao categoryPictureDao();
    public abstract MyWorkDao myWorkDao();
    public abstract CatalogDao catalogDao();

}
