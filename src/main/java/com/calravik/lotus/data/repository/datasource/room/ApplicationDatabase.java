package com.calravik.lotus.data.repository.datasource.room;

/**
 * Each DAO accessor returns one instance per database object, created on first use.
 */
public abstract class ApplicationDatabase extends android.a.c.b.f_2 {

    public abstract CategoryDao categoryDao();
    public abstract CategoryPictureDao categoryPictureDao();
    public abstract MyWorkDao projectPreviewDao();
    public abstract CatalogDao catalogDao();

}
