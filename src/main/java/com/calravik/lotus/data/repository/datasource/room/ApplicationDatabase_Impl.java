package com.calravik.lotus.data.repository.datasource.room;

import java.util.HashMap;
import java.util.HashSet;

/**
 * These fields are volatile because the accessors read them without a lock. The read outside the
 * lock must see an instance that was fully constructed inside the synchronized block.
 */
public class ApplicationDatabase_Impl extends ApplicationDatabase {
    private volatile CategoryDao _categoryDao;

    private volatile CategoryPictureDao _categoryPictureDao;

    private volatile MyWorkDao _projectPreviewDao;

    private volatile CatalogDao _catalogDao;

    @Override
    protected android.a.c.a.c_2 b(android.a.c.b.a_2 configuration) {
        // The hash string passed as the last argument here must stay identical to the one written
        // into room_master_table on create. Change both together.
        final android.a.c.b.h _openCallback = new android.a.c.b.h(configuration, new android.a.c.b.h.a_2(8) {
            @Override
            public void b(android.a.c.a.b_2 _db) {
                // Every create statement uses IF NOT EXISTS, so running them on a database that
                // already has the tables leaves those tables alone. The columns, types and NOT
                // NULL flags here must match the expected schema built in the validation method
                // below. Otherwise opening throws IllegalStateException.
                _db.c("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `title` TEXT, `titleKey` TEXT, `order` INTEGER NOT NULL, `revision` INTEGER NOT NULL, `categoryType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.c("CREATE TABLE IF NOT EXISTS `catalog` (`id` INTEGER NOT NULL, `revision` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.c("CREATE TABLE IF NOT EXISTS `pictures` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `url` TEXT, `previewUrl` TEXT, `order` INTEGER NOT NULL, `revision` INTEGER NOT NULL, `freeTag` INTEGER NOT NULL, `newTag` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // projectPreview and myWorks use AUTOINCREMENT keys. SQLite does not reuse ids
                // from deleted rows in these two tables.
                _db.c("CREATE TABLE IF NOT EXISTS `projectPreview` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filename` TEXT, `order` INTEGER NOT NULL)");
                _db.c("CREATE TABLE IF NOT EXISTS `myWorks` (`projectId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `pictureId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)");
                // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites
                // the hash in that row instead of adding a second row.
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"91a594bdd27f5a462cda293fc7c7a665\")");
            }

            @Override
            public void a(android.a.c.a.b_2 _db) {
                // Only the five data tables are dropped, and all their rows are lost.
                // room_master_table is kept.
                _db.c("DROP TABLE IF EXISTS `categories`");
                _db.c("DROP TABLE IF EXISTS `catalog`");
                _db.c("DROP TABLE IF EXISTS `pictures`");
                _db.c("DROP TABLE IF EXISTS `projectPreview`");
                _db.c("DROP TABLE IF EXISTS `myWorks`");
            }

            @Override
            protected void d(android.a.c.a.b_2 _db) {
                // The list in b may be null. When it is set, entries are called in list order.
                if (ApplicationDatabase_Impl.this.b != null) {
                    for (int _i = 0, _size = ApplicationDatabase_Impl.this.b.size(); _i < _size; _i++) {
                        ApplicationDatabase_Impl.this.b.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void c(android.a.c.a.b_2 _db) {
                // The database is stored in a before a(_db) and the callbacks in b run, so it is
                // already set when they run.
                ApplicationDatabase_Impl.this.a = _db;
                ApplicationDatabase_Impl.this.a(_db);
                if (ApplicationDatabase_Impl.this.b != null) {
                    for (int _i = 0, _size = ApplicationDatabase_Impl.this.b.size(); _i < _size; _i++) {
                        ApplicationDatabase_Impl.this.b.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void e(android.a.c.a.b_2 _db) {
                // Validation step. For each table, the expected layout is compared with what is
                // read from the open database. Any difference throws and reports both layouts. In
                // each column entry, the boolean is true exactly for NOT NULL columns. The last
                // number is 1 only for the primary key column and 0 for the rest. Example:
                // categories.id is ("INTEGER", true, 1) and title is ("TEXT", false, 0).
                final HashMap<String, android.a.c.b.b.a_2.a_3> _columnsCategories = new HashMap<String, android.a.c.b.b.a_2.a_3>(6);
                _columnsCategories.put("id", new android.a.c.b.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsCategories.put("title", new android.a.c.b.b.a_2.a_3("title", "TEXT", false, 0));
                _columnsCategories.put("titleKey", new android.a.c.b.b.a_2.a_3("titleKey", "TEXT", false, 0));
                _columnsCategories.put("order", new android.a.c.b.b.a_2.a_3("order", "INTEGER", true, 0));
                _columnsCategories.put("revision", new android.a.c.b.b.a_2.a_3("revision", "INTEGER", true, 0));
                _columnsCategories.put("categoryType", new android.a.c.b.b.a_2.a_3("categoryType", "INTEGER", true, 0));
                // No table declares foreign keys or indices, so every expected set here is empty.
                final HashSet<android.a.c.b.b.a_2.b_2> _foreignKeysCategories = new HashSet<android.a.c.b.b.a_2.b_2>(0);
                final HashSet<android.a.c.b.b.a_2.d_2> _indicesCategories = new HashSet<android.a.c.b.b.a_2.d_2>(0);
                final android.a.c.b.b.a_2 _infoCategories = new android.a.c.b.b.a_2("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                final android.a.c.b.b.a_2 _existingCategories = android.a.c.b.b.a_2.a(_db, "categories");
                // A mismatch stops the database from opening. The message names the table and its
                // entity class.
                if (!_infoCategories.equals(_existingCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle categories(com.calravik.lotus.data.repository.datasource.room.CategoryRoomEntity).\n"
                            + " Expected:\n" + _infoCategories + "\n"
                            + " Found:\n" + _existingCategories);
                }
                final HashMap<String, android.a.c.b.b.a_2.a_3> _columnsCatalog = new HashMap<String, android.a.c.b.b.a_2.a_3>(2);
                _columnsCatalog.put("id", new android.a.c.b.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsCatalog.put("revision", new android.a.c.b.b.a_2.a_3("revision", "INTEGER", true, 0));
                final HashSet<android.a.c.b.b.a_2.b_2> _foreignKeysCatalog = new HashSet<android.a.c.b.b.a_2.b_2>(0);
                final HashSet<android.a.c.b.b.a_2.d_2> _indicesCatalog = new HashSet<android.a.c.b.b.a_2.d_2>(0);
                final android.a.c.b.b.a_2 _infoCatalog = new android.a.c.b.b.a_2("catalog", _columnsCatalog, _foreignKeysCatalog, _indicesCatalog);
                final android.a.c.b.b.a_2 _existingCatalog = android.a.c.b.b.a_2.a(_db, "catalog");
                if (!_infoCatalog.equals(_existingCatalog)) {
                    throw new IllegalStateException("Migration didn't properly handle catalog(com.calravik.lotus.data.repository.datasource.room.CatalogRoomEntity).\n"
                            + " Expected:\n" + _infoCatalog + "\n"
                            + " Found:\n" + _existingCatalog);
                }
                final HashMap<String, android.a.c.b.b.a_2.a_3> _columnsPictures = new HashMap<String, android.a.c.b.b.a_2.a_3>(8);
                _columnsPictures.put("id", new android.a.c.b.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsPictures.put("categoryId", new android.a.c.b.b.a_2.a_3("categoryId", "INTEGER", true, 0));
                _columnsPictures.put("url", new android.a.c.b.b.a_2.a_3("url", "TEXT", false, 0));
                _columnsPictures.put("previewUrl", new android.a.c.b.b.a_2.a_3("previewUrl", "TEXT", false, 0));
                _columnsPictures.put("order", new android.a.c.b.b.a_2.a_3("order", "INTEGER", true, 0));
                _columnsPictures.put("revision", new android.a.c.b.b.a_2.a_3("revision", "INTEGER", true, 0));
                _columnsPictures.put("freeTag", new android.a.c.b.b.a_2.a_3("freeTag", "INTEGER", true, 0));
                _columnsPictures.put("newTag", new android.a.c.b.b.a_2.a_3("newTag", "INTEGER", true, 0));
                final HashSet<android.a.c.b.b.a_2.b_2> _foreignKeysPictures = new HashSet<android.a.c.b.b.a_2.b_2>(0);
                final HashSet<android.a.c.b.b.a_2.d_2> _indicesPictures = new HashSet<android.a.c.b.b.a_2.d_2>(0);
                final android.a.c.b.b.a_2 _infoPictures = new android.a.c.b.b.a_2("pictures", _columnsPictures, _foreignKeysPictures, _indicesPictures);
                final android.a.c.b.b.a_2 _existingPictures = android.a.c.b.b.a_2.a(_db, "pictures");
                if (!_infoPictures.equals(_existingPictures)) {
                    throw new IllegalStateException("Migration didn't properly handle pictures(com.calravik.lotus.data.repository.datasource.room.CategoryPictureRoomEntity).\n"
                            + " Expected:\n" + _infoPictures + "\n"
                            + " Found:\n" + _existingPictures);
                }
                final HashMap<String, android.a.c.b.b.a_2.a_3> _columnsProjectPreview = new HashMap<String, android.a.c.b.b.a_2.a_3>(3);
                _columnsProjectPreview.put("id", new android.a.c.b.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsProjectPreview.put("filename", new android.a.c.b.b.a_2.a_3("filename", "TEXT", false, 0));
                _columnsProjectPreview.put("order", new android.a.c.b.b.a_2.a_3("order", "INTEGER", true, 0));
                final HashSet<android.a.c.b.b.a_2.b_2> _foreignKeysProjectPreview = new HashSet<android.a.c.b.b.a_2.b_2>(0);
                final HashSet<android.a.c.b.b.a_2.d_2> _indicesProjectPreview = new HashSet<android.a.c.b.b.a_2.d_2>(0);
                final android.a.c.b.b.a_2 _infoProjectPreview = new android.a.c.b.b.a_2("projectPreview", _columnsProjectPreview, _foreignKeysProjectPreview, _indicesProjectPreview);
                final android.a.c.b.b.a_2 _existingProjectPreview = android.a.c.b.b.a_2.a(_db, "projectPreview");
                if (!_infoProjectPreview.equals(_existingProjectPreview)) {
                    throw new IllegalStateException("Migration didn't properly handle projectPreview(com.calravik.lotus.data.repository.datasource.room.ProjectPreviewDataEntity).\n"
                            + " Expected:\n" + _infoProjectPreview + "\n"
                            + " Found:\n" + _existingProjectPreview);
                }
                final HashMap<String, android.a.c.b.b.a_2.a_3> _columnsMyWorks = new HashMap<String, android.a.c.b.b.a_2.a_3>(4);
                _columnsMyWorks.put("projectId", new android.a.c.b.b.a_2.a_3("projectId", "INTEGER", true, 1));
                _columnsMyWorks.put("categoryId", new android.a.c.b.b.a_2.a_3("categoryId", "INTEGER", true, 0));
                _columnsMyWorks.put("pictureId", new android.a.c.b.b.a_2.a_3("pictureId", "INTEGER", true, 0));
                // sortOrder is the only ordering column not named order. Keep this name consistent
                // with the create statement.
                _columnsMyWorks.put("sortOrder", new android.a.c.b.b.a_2.a_3("sortOrder", "INTEGER", true, 0));
                final HashSet<android.a.c.b.b.a_2.b_2> _foreignKeysMyWorks = new HashSet<android.a.c.b.b.a_2.b_2>(0);
                final HashSet<android.a.c.b.b.a_2.d_2> _indicesMyWorks = new HashSet<android.a.c.b.b.a_2.d_2>(0);
                final android.a.c.b.b.a_2 _infoMyWorks = new android.a.c.b.b.a_2("myWorks", _columnsMyWorks, _foreignKeysMyWorks, _indicesMyWorks);
                final android.a.c.b.b.a_2 _existingMyWorks = android.a.c.b.b.a_2.a(_db, "myWorks");
                if (!_infoMyWorks.equals(_existingMyWorks)) {
                    throw new IllegalStateException("Migration didn't properly handle myWorks(com.calravik.lotus.data.repository.datasource.room.MyWorksProjectsDataEntity).\n"
                            + " Expected:\n" + _infoMyWorks + "\n"
                            + " Found:\n" + _existingMyWorks);
                }
            }
        }, "91a594bdd27f5a462cda293fc7c7a665");
        // The helper configuration takes b and c from the given configuration plus the open
        // callback above. configuration.a then creates the helper.
        final android.a.c.a.c_2.b_2 _sqliteConfig = android.a.c.a.c_2.b_2.a(configuration.b).a(configuration.c).a(_openCallback).a();
        final android.a.c.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected android.a.c.b.d_2 c() {
        // These five table names must match the tables created and dropped above. Update all three
        // places when a table is added or renamed.
        return new android.a.c.b.d_2(this, "categories","catalog","pictures","projectPreview","myWorks");
    }

    @Override
    public CategoryDao categoryDao() {
        // Double-checked creation. The unlocked read handles the common case. The second null
        // check inside the lock stops two threads from each building a DAO.
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
                return _categoryDao;
            }
        }
    }

    @Override
    public CategoryPictureDao categoryPictureDao() {
        if (_categoryPictureDao != null) {
            return _categoryPictureDao;
        } else {
            synchronized(this) {
                if(_categoryPictureDao == null) {
                    _categoryPictureDao = new CategoryPictureDaoImpl(this);
                }
                return _categoryPictureDao;
            }
        }
    }

    /**
     * The field and method are named projectPreview, but they hold and return a MyWorkDaoImpl.
     */
    @Override
    public MyWorkDao projectPreviewDao() {
        if (_projectPreviewDao != null) {
            return _projectPreviewDao;
        } else {
            synchronized(this) {
                if(_projectPreviewDao == null) {
                    _projectPreviewDao = new MyWorkDaoImpl(this);
                }
                return _projectPreviewDao;
            }
        }
    }

    @Override
    public CatalogDao catalogDao() {
        if (_catalogDao != null) {
            return _catalogDao;
        } else {
            synchronized(this) {
                if(_catalogDao == null) {
                    _catalogDao = new CatalogDaoImpl(this);
                }
                return _catalogDao;
            }
        }
    }
}
