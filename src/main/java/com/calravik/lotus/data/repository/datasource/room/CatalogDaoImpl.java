package com.calravik.lotus.data.repository.datasource.room;

import android.database.Cursor;

public class CatalogDaoImpl implements CatalogDao {
    private final android.a.c.b.f_2 database;
    private final android.a.c.b.c_2 insertionAdapter;

    public CatalogDaoImpl(android.a.c.b.f_2 database) {
        this.database = database;
        this.insertionAdapter = new android.a.c.b.c_2<CatalogRoomEntity>(database) {
            @Override
            public String a() {
                // INSERT OR REPLACE means saving with an existing id overwrites that row instead
                // of failing.
                return "INSERT OR REPLACE INTO `catalog`(`id`,`revision`) VALUES (?,?)";
            }

            @Override
            public void a(android.a.c.a.f_2 statement, CatalogRoomEntity value) {
                statement.a(1, value.id);
                statement.a(2, value.revision);
            }
        };
    }

    @Override
    public void saveCatalog(CatalogRoomEntity catalog) {
        // h is reached only if the insert completes without throwing. g runs in every case.
        database.f();
        try {
            insertionAdapter.a(catalog);
            database.h();
        } finally {
            database.g();
        }
    }

    @Override
    public CatalogRoomEntity getCatalog() {
        // Only the row with id 0 is read. A catalog saved under any other id is never returned by
        // this method.
        final String _sql = "SELECT * FROM catalog where id = 0";
        final android.a.c.b.i _statement = android.a.c.b.i.a(_sql, 0);
        final Cursor _cursor = database.a(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRevision = _cursor.getColumnIndexOrThrow("revision");
            final CatalogRoomEntity _result;
            // With no row, the result is null, not an entity holding the constructor defaults.
            if (_cursor.moveToFirst()) {
                _result = new CatalogRoomEntity();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.revision = _cursor.getLong(_cursorIndexOfRevision);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and b() is called even when reading a column throws.
            _cursor.close();
            _statement.b();
        }

    }
}
