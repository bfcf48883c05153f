package com.calravik.lotus.data.repository.datasource.room;

import android.a.c.b.b_2;
import android.a.c.b.c_2;
import android.a.c.b.f_2;
import android.a.c.b.i;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class MyWorkDaoImpl implements MyWorkDao {
  private final f_2 __db;
  private final c_2 __insertionAdapterOfMyWorkEntity;
  private final b_2 __deletionAdapterOfMyWorkEntity;

  public MyWorkDaoImpl(f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyWorkEntity = new c_2<MyWorkEntity>(__db) {
      @Override
      public String a() {
        // A projectId of 0 is stored as NULL so that SQLite assigns a new id.
        return "INSERT OR REPLACE INTO `myWorks`(`projectId`,`categoryId`,`pictureId`,`sortOrder`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void a(android.a.c.a.f_2 stmt, MyWorkEntity value) {
        // Passing 0 reaches the nullif above and is stored as NULL. A nonzero projectId is stored
        // as given.
        stmt.a(1, value.projectId);
        stmt.a(2, value.categoryId);
        stmt.a(3, value.pictureId);
        stmt.a(4, value.sortOrder);
      }
    };
    this.__deletionAdapterOfMyWorkEntity = new b_2<MyWorkEntity>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `myWorks` WHERE `projectId` = ?";
      }

      @Override
      public void a(android.a.c.a.f_2 stmt, MyWorkEntity value) {
        // Only projectId is matched. The other fields of the passed entity play no part.
        stmt.a(1, value.projectId);
      }
    };
  }

  @Override
  public long insert(MyWorkEntity myWorkEntity) {
    // The result is returned only after h() has run. g() runs in every case, including after an
    // exception.
    __db.f();
    try {
      final long _result = __insertionAdapterOfMyWorkEntity.b(myWorkEntity);
      __db.h();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(MyWorkEntity myWorkEntity) {
    __db.f();
    try {
      __deletionAdapterOfMyWorkEntity.a(myWorkEntity);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public List<MyWorkEntity> getAll() {
    // The highest sortOrder comes first.
    final String _sql = "SELECT * FROM myWorks ORDER BY sortOrder DESC";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfPictureId = _cursor.getColumnIndexOrThrow("pictureId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      // Sized from the row count so the list does not grow while rows are added.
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
        _item = new MyWorkEntity(_tmpProjectId,_tmpCategoryId,_tmpPictureId,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are released even when a column lookup or read throws.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public int getMaxSortOrder() {
    // MAX over an empty table still yields one row, and that row holds NULL.
    final String _sql = "SELECT MAX(sortOrder) FROM myWorks";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _result;
      // Falls back to 0 only when the cursor has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public MyWorkEntity findByProjectId(long projectId) {
    final String _sql = "SELECT * FROM myWorks WHERE projectId = ?";
    final i _statement = i.a(_sql, 1);
    int _argIndex = 1;
    // Argument slots start at 1, matching the single placeholder in the query.
    _statement.a(_argIndex, projectId);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfPictureId = _cursor.getColumnIndexOrThrow("pictureId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final MyWorkEntity _result;
      // Only the first matching row is read. Any further rows are ignored.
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
      _statement.b();
    }
  }
}
