/*
 * Reads and writes the catalog table through Room. The constructor prepares one insertion adapter,
 * saveCatalog runs it inside a transaction, and getCatalog maps the row with id 0 back into a
 * CatalogRoomEntity.
 */
package com.calravik.lotus.data.repository.datasource.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

public class CatalogDaoImpl implements CatalogDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;

    public CatalogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CatalogRoomEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a save with an existing id overwrite that row, so saving
                // id 0 with revision 5 and later with revision 6 leaves one row holding 6.
                return "INSERT OR REPLACE INTO `catalog`(`id`,`revision`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CatalogRoomEntity value) {
                // Placeholders are 1-based and follow the column order of the INSERT.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.revision);
            }
        };
    }

    @Override
    public void saveCatalog(CatalogRoomEntity catalog) {
        // setTransactionSuccessful is reached only if the insert completes without throwing.
        // endTransaction runs in every case.
        database.beginTransaction();
        try {
            insertionAdapter.insert(catalog);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CatalogRoomEntity getCatalog() {
        // Only the row with id 0 is read, which is the id a new CatalogRoomEntity starts with;
        // rows saved under other ids are not returned here.
        final String _sql = "SELECT * FROM catalog where id = 0";
        // The 0 is the count of bind arguments, since the id is written into the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRevision = _cursor.getColumnIndexOrThrow("revision");
            final CatalogRoomEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new CatalogRoomEntity();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.revision = _cursor.getLong(_cursorIndexOfRevision);
            } else {
                // An empty table yields null, not an entity with the constructor defaults.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and release() is called even when reading a column throws.
            _cursor.close();
            _statement.release();
        }

    }
}
