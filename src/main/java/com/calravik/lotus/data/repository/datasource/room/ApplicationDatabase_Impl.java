/*
 * Implements ApplicationDatabase on top of Room. createOpenHelper defines how five tables are
 * created, dropped and checked, createInvalidationTracker names the same tables for change
 * tracking, clearAllTables empties them, and four accessors lazily create one DAO each, bound to
 * this database. Room runs the delegate inside RoomOpenHelper when the SQLite file is created,
 * opened or migrated, and onOpen stores the open handle in mDatabase before any callback sees it.
 * Table and column names recur across several methods here and in the DAO classes, so a schema
 * change has to be made in all of them together.
 */
package com.calravik.lotus.data.repository.datasource.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class ApplicationDatabase_Impl extends ApplicationDatabase {
    /**
     * Each DAO field is volatile and written only under the lock on this object, so a thread that
     * reads it as non-null without locking sees a fully built DAO.
     */
    private volatile CategoryDao _categoryDao;

    private volatile CategoryPictureDao _categoryPictureDao;

    private volatile MyWorkDao _myWorkDao;

    private volatile CatalogDao _catalogDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper receives the delegate below and the same identity hash string that
        // createAllTables writes into room_master_table; Room compares the stored hash with this
        // one when opening, so the two literals must stay equal. The 8 given to the Delegate is
        // what Room takes as the schema version.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each table uses CREATE TABLE IF NOT EXISTS, so an existing table is left as it
                // is. Primitive fields map to INTEGER NOT NULL and String fields to nullable TEXT,
                // and backticks are needed because order is an SQL keyword.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `title` TEXT, `titleKey` TEXT, `order` INTEGER NOT NULL, `revision` INTEGER NOT NULL, `categoryType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog` (`id` INTEGER NOT NULL, `revision` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pictures` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `url` TEXT, `previewUrl` TEXT, `order` INTEGER NOT NULL, `revision` INTEGER NOT NULL, `freeTag` INTEGER NOT NULL, `newTag` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // projectPreview and myWorks get AUTOINCREMENT keys, so SQLite assigns increasing
                // ids and never reuses one after a delete.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `projectPreview` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filename` TEXT, `order` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `myWorks` (`projectId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `pictureId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)");
                // room_master_table holds one row with id 42; INSERT OR REPLACE overwrites that
                // row rather than adding a second one when tables are recreated.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"91a594bdd27f5a462cda293fc7c7a665\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the same five tables createAllTables makes; room_master_table stays, and
                // its row is replaced when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `categories`");
                _db.execSQL("DROP TABLE IF EXISTS `catalog`");
                _db.execSQL("DROP TABLE IF EXISTS `pictures`");
                _db.execSQL("DROP TABLE IF EXISTS `projectPreview`");
                _db.execSQL("DROP TABLE IF EXISTS `myWorks`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null. When it is set, entries are called in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored in mDatabase before internalInitInvalidationTracker(_db)
                // and the callbacks in mCallbacks run, so it is already set when they run.
                mDatabase = _db;
                // Sets up the invalidation tracker from createInvalidationTracker on this
                // connection, before any onOpen callback receives the database.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs after a migration. For each table in turn it builds the expected TableInfo,
            // reads the actual one with TableInfo.read and throws IllegalStateException with both
            // descriptions at the first mismatch, so later tables go unchecked. Column arguments
            // are name, type, not-null flag and primary key position: categories.id is INTEGER,
            // not null, position 1, while title is TEXT, nullable, position 0, meaning it is not
            // part of the key.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(6);
                _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCategories.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsCategories.put("titleKey", new TableInfo.Column("titleKey", "TEXT", false, 0));
                _columnsCategories.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
                _columnsCategories.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0));
                _columnsCategories.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0));
                // Empty foreign-key and index sets describe tables declared with neither.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                // TableInfo.read inspects the table as it exists in the file, so the comparison
                // reflects the result of the migration rather than the statements in
                // createAllTables.
                final TableInfo _existingCategories = TableInfo.read(_db, "categories");
                if (!_infoCategories.equals(_existingCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle categories(com.calravik.lotus.data.repository.datasource.room.CategoryRoomEntity).\n"
                            + " Expected:\n" + _infoCategories + "\n"
                            + " Found:\n" + _existingCategories);
                }
                final HashMap<String, TableInfo.Column> _columnsCatalog = new HashMap<String, TableInfo.Column>(2);
                _columnsCatalog.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCatalog.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCatalog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCatalog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCatalog = new TableInfo("catalog", _columnsCatalog, _foreignKeysCatalog, _indicesCatalog);
                final TableInfo _existingCatalog = TableInfo.read(_db, "catalog");
                if (!_infoCatalog.equals(_existingCatalog)) {
                    throw new IllegalStateException("Migration didn't properly handle catalog(com.calravik.lotus.data.repository.datasource.room.CatalogRoomEntity).\n"
                            + " Expected:\n" + _infoCatalog + "\n"
                            + " Found:\n" + _existingCatalog);
                }
                // All eight pictures columns must be listed here; freeTag and newTag are expected
                // as INTEGER even though the entity holds booleans.
                final HashMap<String, TableInfo.Column> _columnsPictures = new HashMap<String, TableInfo.Column>(8);
                _columnsPictures.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPictures.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
                _columnsPictures.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsPictures.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0));
                _columnsPictures.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
                _columnsPictures.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0));
                _columnsPictures.put("freeTag", new TableInfo.Column("freeTag", "INTEGER", true, 0));
                _columnsPictures.put("newTag", new TableInfo.Column("newTag", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPictures = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPictures = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPictures = new TableInfo("pictures", _columnsPictures, _foreignKeysPictures, _indicesPictures);
                final TableInfo _existingPictures = TableInfo.read(_db, "pictures");
                if (!_infoPictures.equals(_existingPictures)) {
                    throw new IllegalStateException("Migration didn't properly handle pictures(com.calravik.lotus.data.repository.datasource.room.CategoryPictureRoomEntity).\n"
                            + " Expected:\n" + _infoPictures + "\n"
                            + " Found:\n" + _existingPictures);
                }
                final HashMap<String, TableInfo.Column> _columnsProjectPreview = new HashMap<String, TableInfo.Column>(3);
                _columnsProjectPreview.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProjectPreview.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
                _columnsProjectPreview.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProjectPreview = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProjectPreview = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProjectPreview = new TableInfo("projectPreview", _columnsProjectPreview, _foreignKeysProjectPreview, _indicesProjectPreview);
                final TableInfo _existingProjectPreview = TableInfo.read(_db, "projectPreview");
                if (!_infoProjectPreview.equals(_existingProjectPreview)) {
                    throw new IllegalStateException("Migration didn't properly handle projectPreview(com.calravik.lotus.data.repository.datasource.room.ProjectPreviewDataEntity).\n"
                            + " Expected:\n" + _infoProjectPreview + "\n"
                            + " Found:\n" + _existingProjectPreview);
                }
                final HashMap<String, TableInfo.Column> _columnsMyWorks = new HashMap<String, TableInfo.Column>(4);
                // myWorks is keyed on projectId, so primary key position 1 belongs to that column
                // instead of an id column.
                _columnsMyWorks.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 1));
                _columnsMyWorks.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
                _columnsMyWorks.put("pictureId", new TableInfo.Column("pictureId", "INTEGER", true, 0));
                _columnsMyWorks.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyWorks = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMyWorks = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyWorks = new TableInfo("myWorks", _columnsMyWorks, _foreignKeysMyWorks, _indicesMyWorks);
                final TableInfo _existingMyWorks = TableInfo.read(_db, "myWorks");
                if (!_infoMyWorks.equals(_existingMyWorks)) {
                    throw new IllegalStateException("Migration didn't properly handle myWorks(com.calravik.lotus.data.repository.datasource.room.MyWorksProjectsDataEntity).\n"
                            + " Expected:\n" + _infoMyWorks + "\n"
                            + " Found:\n" + _existingMyWorks);
                }
            }
        }, "91a594bdd27f5a462cda293fc7c7a665");
        // The helper configuration takes context and name from the given configuration plus the
        // open callback above. configuration.sqliteOpenHelperFactory then creates the helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These five table names must match the tables created and dropped above and cleared
        // below. Update all four places when a table is added or renamed.
        return new InvalidationTracker(this, "categories","catalog","pictures","projectPreview","myWorks");
    }

    /**
     * Empties all five tables in one transaction: if any DELETE throws, setTransactionSuccessful
     * is skipped and endTransaction rolls every delete back. room_master_table is not touched, so
     * the stored identity hash survives.
     */
    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, unless main-thread queries were
        // allowed when the database was built.
        super.assertNotMainThread();
        // Fetched before beginTransaction, so a failure to open the database leaves no transaction
        // for the finally block to end.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `categories`");
            _db.execSQL("DELETE FROM `catalog`");
            _db.execSQL("DELETE FROM `pictures`");
            _db.execSQL("DELETE FROM `projectPreview`");
            _db.execSQL("DELETE FROM `myWorks`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Double-checked lazy creation: the unlocked read serves the common case, and the second check
     * inside synchronized(this) stops two threads that both saw null from creating two instances.
     * The other three accessors follow the same pattern, each with its own field.
     */
    @Override
    public CategoryDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    // The DAO is given this database, so all DAOs share its open helper and its
                    // transactions.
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

    @Override
    public MyWorkDao myWorkDao() {
        if (_myWorkDao != null) {
            return _myWorkDao;
        } else {
            synchronized(this) {
                if(_myWorkDao == null) {
                    _myWorkDao = new MyWorkDaoImpl(this);
                }
                return _myWorkDao;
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
