package com.calravik.lotus.data.repository.datasource.room;

import android.a.c.b.b_2;
import android.a.c.b.c_2;
import android.a.c.b.f_2;
import android.a.c.b.i;
import android.a.c.b.j;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Both write methods call __db.f(), then the adapter, then h(), with g() in a finally block. This
 * order must stay the same in any new write method.
 */
public class CategoryDaoImpl implements CategoryDao {
  private final f_2 __db;
  private final c_2 __insertionAdapterOfCategoryRoomEntity;
  private final b_2 __updateAdapterOfCategoryRoomEntity;
  private final j __preparedStmtOfDeleteCategoriesById;
  private final j __preparedStmtOfDeleteAllCategories;

  public CategoryDaoImpl(f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryRoomEntity = new c_2<CategoryRoomEntity>(__db) {
      @Override
      public String a() {
        // With OR REPLACE, inserting an id that already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `categories`(`id`,`title`,`titleKey`,`order`,`revision`,`categoryType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void a(android.a.c.a.f_2 stmt, CategoryRoomEntity value) {
        stmt.a(1, value.id);
        // Only title and titleKey can be bound as SQL NULL. The other four columns are always
        // bound as values.
        if (value.title == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.title);
        }
        if (value.titleKey == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.titleKey);
        }
        stmt.a(4, value.order);
        stmt.a(5, value.revision);
        stmt.a(6, value.categoryType);
      }
    };
    this.__updateAdapterOfCategoryRoomEntity = new b_2<CategoryRoomEntity>(__db) {
      @Override
      public String a() {
        // With OR ABORT, a constraint violation cancels this statement and leaves the row as it
        // was.
        return "UPDATE OR ABORT `categories` SET `id` = ?,`title` = ?,`titleKey` = ?,`order` = ?,`revision` = ?,`categoryType` = ? WHERE `id` = ?";
      }

      @Override
      public void a(android.a.c.a.f_2 stmt, CategoryRoomEntity value) {
        stmt.a(1, value.id);
        if (value.title == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.title);
        }
        if (value.titleKey == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.titleKey);
        }
        stmt.a(4, value.order);
        stmt.a(5, value.revision);
        stmt.a(6, value.categoryType);
        // The id is bound twice. Slot 1 rewrites it and slot 7 picks the row, so an update never
        // changes the id.
        stmt.a(7, value.id);
      }
    };
    this.__preparedStmtOfDeleteCategoriesById = new j(__db) {
      @Override
      public String a() {
        final String _query = "DELETE FROM categories WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new j(__db) {
      @Override
      public String a() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  @Override
  public void insertCategory(CategoryRoomEntity category) {
    // h() is reached only if the write returns normally. g() runs in every case, including after
    // an exception.
    __db.f();
    try {
      __insertionAdapterOfCategoryRoomEntity.a(category);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void updateCategory(CategoryRoomEntity category) {
    __db.f();
    try {
      __updateAdapterOfCategoryRoomEntity.a(category);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public List<CategoryRoomEntity> getAllCategories() {
    // The column name order is quoted because ORDER is an SQL keyword. Without the backticks the
    // query does not parse.
    final String _sql = "SELECT * FROM categories ORDER BY `order`";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      // This throws if the result lacks the column, so a schema mismatch fails here instead of
      // reading a wrong index.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTitleKey = _cursor.getColumnIndexOrThrow("titleKey");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfRevision = _cursor.getColumnIndexOrThrow("revision");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("categoryType");
      final List<CategoryRoomEntity> _result = new ArrayList<CategoryRoomEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryRoomEntity _item;
        _item = new CategoryRoomEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.titleKey = _cursor.getString(_cursorIndexOfTitleKey);
        _item.order = _cursor.getLong(_cursorIndexOfOrder);
        _item.revision = _cursor.getLong(_cursorIndexOfRevision);
        _item.categoryType = _cursor.getLong(_cursorIndexOfCategoryType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are released even when a column lookup or read throws.
      _cursor.close();
      _statement.b();
    }
  }
}
