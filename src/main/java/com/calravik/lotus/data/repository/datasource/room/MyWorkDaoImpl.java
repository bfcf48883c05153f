/*
 * Room-based storage for MyWorkEntity rows in the myWorks table. The constructor builds an insert
 * adapter and a delete adapter once, each binding entity fields to fixed SQL, and each write runs
 * inside a transaction on the shared database. The read methods acquire a pooled query and walk
 * the cursor into MyWorkEntity objects through the four-argument constructor. Each read then
 * closes the cursor and releases the query in a finally block.
 */
package com.calravik.lotus.data.repository.datasource.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class MyWorkDaoImpl implements MyWorkDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfMyWorkEntity;
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMyWorkEntity;

  public MyWorkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyWorkEntity = new EntityInsertionAdapter<MyWorkEntity>(__db) {
      @Override
      public String createQuery() {
        // A projectId of 0 is stored as NULL so that SQLite assigns a new id.
        return "INSERT OR REPLACE INTO `myWorks`(`projectId`,`categoryId`,`pictureId`,`sortOrder`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyWorkEntity value) {
        // projectId is bound as a plain long. Only the value 0 is turned into NULL by the nullif
        // in the query. Any other value is stored as given, and OR REPLACE removes a conflicting
        // row first.
        stmt.bindLong(1, value.projectId);
        stmt.bindLong(2, value.categoryId);
        stmt.bindLong(3, value.pictureId);
        stmt.bindLong(4, value.sortOrder);
      }
    };
    this.__deletionAdapterOfMyWorkEntity = new EntityDeletionOrUpdateAdapter<MyWorkEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on projectId alone. The entity's other fields are not bound and play no
        // part in the match.
        return "DELETE FROM `myWorks` WHERE `projectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyWorkEntity value) {
        stmt.bindLong(1, value.projectId);
      }
    };
  }

  @Override
  public long insert(MyWorkEntity myWorkEntity) {
    // The result is returned only after setTransactionSuccessful() has run. endTransaction() runs
    // in every case, including after an exception.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id SQLite reports for this insert.
      final long _result = __insertionAdapterOfMyWorkEntity.insertAndReturnId(myWorkEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MyWorkEntity myWorkEntity) {
    __db.beginTransaction();
    try {
      // The count of deleted rows is not used, so deleting an entity whose projectId matches no
      // row completes without error.
      __deletionAdapterOfMyWorkEntity.handle(myWorkEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MyWorkEntity> getAll() {
    // DESC puts the highest sortOrder first. Rows with 1, 3 and 2 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM myWorks ORDER BY sortOrder DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfPictureId = _cursor.getColumnIndexOrThrow("pictureId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final List<MyWorkEntity> _result = new ArrayList<MyWorkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyWorkEntity _item;
        final long _tmpProjectId;
        _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpPictureId;
        _tmpPictureId = _cursor.getLong(_cursorIndexOfPictureId);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        // sortOrder is read with getInt to match the entity's int field, while the three ids are
        // read with getLong.
        _item = new MyWorkEntity(_tmpProjectId,_tmpCategoryId,_tmpPictureId,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMaxSortOrder() {
    // MAX over an empty table still returns one row holding NULL, so moveToFirst succeeds and the
    // result is whatever getInt gives for NULL. The 0 in the else branch is used only when the
    // cursor has no rows at all.
    final String _sql = "SELECT MAX(sortOrder) FROM myWorks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MyWorkEntity findByProjectId(long projectId) {
    final String _sql = "SELECT * FROM myWorks WHERE projectId = ?";
    // The 1 is the number of arguments the pooled query must hold, matching the single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfPictureId = _cursor.getColumnIndexOrThrow("pictureId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final MyWorkEntity _result;
      // Only the first row is read. When no row has this projectId the method returns null, so
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        final long _tmpProjectId;
        _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpPictureId;
        _tmpPictureId = _cursor.getLong(_cursorIndexOfPictureId);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result = new MyWorkEntity(_tmpProjectId,_tmpCategoryId,_tmpPictureId,_tmpSortOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
