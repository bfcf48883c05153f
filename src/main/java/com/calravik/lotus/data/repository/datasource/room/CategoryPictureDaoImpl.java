/*
 * Maps CategoryPictureRoomEntity values to and from the pictures table. The constructor prepares
 * reusable statements bound to the given RoomDatabase; insertPicture and updatePicture each wrap
 * one statement in a transaction, while the two queries bind an id, run it through database.query
 * and copy each cursor row into a new entity. Booleans are stored as 0 or 1 and null URLs as SQL
 * NULL, and the readers reverse both conversions, so a value written and read back keeps the same
 * fields.
 */
package com.calravik.lotus.data.repository.datasource.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class CategoryPictureDaoImpl implements CategoryPictureDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement deleteAdapter;
    private final SharedSQLiteStatement deleteAllAdapter;

    public CategoryPictureDaoImpl(RoomDatabase database) {
        this.database = database;
        // EntityInsertionAdapter takes its SQL from createQuery and calls bind for each entity it
        // inserts.
        this.insertionAdapter = new EntityInsertionAdapter<CategoryPictureRoomEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes an id that already exists fail with a constraint error
                // instead of replacing the row, unlike saveCatalog; existing pictures go through
                // updatePicture.
                return "INSERT OR ABORT INTO `pictures`(`id`,`categoryId`,`url`,`previewUrl`,`order`,`revision`,`freeTag`,`newTag`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryPictureRoomEntity value) {
                // Index order here must match the column list of the INSERT; moving one without
                // the other writes values into the wrong columns.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.categoryId);
                // A null url binds SQL NULL through bindNull. Both URL columns are nullable TEXT.
                if (value.url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.url);
                }
                if (value.previewUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.previewUrl);
                }
                statement.bindLong(5, value.order);
                statement.bindLong(6, value.revision);
                final int _tmp;
                // true binds 1 and false binds 0, matching the nonzero test used when reading.
                _tmp = value.freeTag ? 1 : 0;
                statement.bindLong(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.newTag ? 1 : 0;
                statement.bindLong(8, _tmp_1);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CategoryPictureRoomEntity>(database) {
            @Override
            public String createQuery() {
                // id appears both in SET and in WHERE; binding value.id to both keeps the key
                // unchanged, and an entity whose id matches no row updates nothing and raises no
                // error.
                return "UPDATE OR ABORT `pictures` SET `id` = ?,`categoryId` = ?,`url` = ?,`previewUrl` = ?,`order` = ?,`revision` = ?,`freeTag` = ?,`newTag` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryPictureRoomEntity value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.categoryId);
                if (value.url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.url);
                }
                if (value.previewUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.previewUrl);
                }
                statement.bindLong(5, value.order);
                statement.bindLong(6, value.revision);
                final int _tmp;
                _tmp = value.freeTag ? 1 : 0;
                statement.bindLong(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.newTag ? 1 : 0;
                statement.bindLong(8, _tmp_1);
                // Parameter 9 is the WHERE id and carries the same value as parameter 1, so the
                // row keeps its key.
                statement.bindLong(9, value.id);
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM pictures WHERE id = ?";
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM pictures";
            }
        };
    }

    @Override
    public void insertPicture(CategoryPictureRoomEntity picture) {
        // If the insert aborts on a duplicate id, the exception propagates and endTransaction still
        // runs.
        database.beginTransaction();
        try {
            insertionAdapter.insert(picture);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updatePicture(CategoryPictureRoomEntity picture) {
        // The update runs inside a transaction, and setTransactionSuccessful is reached only if
        // handle completes, so a failed update is rolled back.
        database.beginTransaction();
        try {
            // handle returns the number of affected rows, which is dropped here, so callers cannot
            // tell a missing row from a successful update.
            updateAdapter.handle(picture);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<CategoryPictureRoomEntity> getPicturesByCategoryId(long categoryId) {
        // Rows come back sorted by the order column ascending; rows that share an order value have
        // no defined relative order.
        final String _sql = "SELECT * FROM pictures where categoryId = ? ORDER BY `order`";
        // The 1 is the count of bind arguments; categoryId is bound at index 1 rather than
        // concatenated into the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column indices are looked up by name once before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException if the result lacks a column, for example after a
            // schema change not made here.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
            final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
            final int _cursorIndexOfRevision = _cursor.getColumnIndexOrThrow("revision");
            final int _cursorIndexOfFreeTag = _cursor.getColumnIndexOrThrow("freeTag");
            final int _cursorIndexOfNewTag = _cursor.getColumnIndexOrThrow("newTag");
            // Sized from getCount so adding rows does not reallocate; when no picture has the
            // category, this empty list is returned rather than null.
            final List<CategoryPictureRoomEntity> _result = new ArrayList<CategoryPictureRoomEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CategoryPictureRoomEntity _item;
                _item = new CategoryPictureRoomEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.categoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                // getString gives null for a NULL column, restoring the null that bind stored.
                _item.url = _cursor.getString(_cursorIndexOfUrl);
                _item.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                _item.order = _cursor.getLong(_cursorIndexOfOrder);
                _item.revision = _cursor.getLong(_cursorIndexOfRevision);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFreeTag);
                // Any nonzero value reads as true, e.g. 1 gives true and 0 gives false.
                _item.freeTag = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNewTag);
                _item.newTag = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query on every path, including an exception
            // inside the loop, returns the pooled statement for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CategoryPictureRoomEntity getPictureById(long id) {
        final String _sql = "SELECT * FROM pictures WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
            final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
            final int _cursorIndexOfRevision = _cursor.getColumnIndexOrThrow("revision");
            final int _cursorIndexOfFreeTag = _cursor.getColumnIndexOrThrow("freeTag");
            final int _cursorIndexOfNewTag = _cursor.getColumnIndexOrThrow("newTag");
            final CategoryPictureRoomEntity _result;
            // id is the primary key, so at most one row matches and moveToFirst selects it.
            if (_cursor.moveToFirst()) {
                _result = new CategoryPictureRoomEntity();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.categoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                _result.url = _cursor.getString(_cursorIndexOfUrl);
                _result.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                _result.order = _cursor.getLong(_cursorIndexOfOrder);
                _result.revision = _cursor.getLong(_cursorIndexOfRevision);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFreeTag);
                _result.freeTag = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNewTag);
                _result.newTag = _tmp_1 != 0;
            } else {
                // A missing id gives null, so callers must check before use.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is released and release() is called on every path, including when a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }

    }
}
