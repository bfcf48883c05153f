/*
 * Stores and reads rows of the categories table through Room's support SQLite API. The constructor
 * builds an insert adapter and an update adapter for CategoryRoomEntity, each pairing fixed SQL
 * with a bind method that copies entity fields into numbered placeholders. insertCategory and
 * updateCategory hand the entity to an adapter inside a transaction on the shared RoomDatabase.
 * getAllCategories runs a plain query and copies each cursor row into a new entity. Column names
 * in the SQL, the bind indexes and the cursor lookups must all agree, so a column change touches
 * each of them.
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

/**
 * Both write methods call __db.beginTransaction(), then the adapter, then
 * setTransactionSuccessful(), with endTransaction() in a finally block. This order must stay the
 * same in any new write method.
 */
public class CategoryDaoImpl implements CategoryDao {
  /**
   * The adapters and queries in this class all run against this one database, and the constructor
   * passes the same instance to each adapter.
   */
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfCategoryRoomEntity;
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategoryRoomEntity;
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoriesById;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryRoomEntity = new EntityInsertionAdapter<CategoryRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite first deletes any row that conflicts with a uniqueness
        // constraint and then inserts this one, so the insert overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `categories`(`id`,`title`,`titleKey`,`order`,`revision`,`categoryType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryRoomEntity value) {
        // Placeholders are numbered from 1 in the column order of the INSERT, so a column added to
        // the SQL needs a bind at the matching index.
        stmt.bindLong(1, value.id);
        // A null string is bound as SQL NULL through bindNull rather than passed to bindString.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.titleKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.titleKey);
        }
        stmt.bindLong(4, value.order);
        stmt.bindLong(5, value.revision);
        stmt.bindLong(6, value.categoryType);
      }
    };
    this.__updateAdapterOfCategoryRoomEntity = new EntityDeletionOrUpdateAdapter<CategoryRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and throws, unlike the
        // insert, which replaces the conflicting row.
        return "UPDATE OR ABORT `categories` SET `id` = ?,`title` = ?,`titleKey` = ?,`order` = ?,`revision` = ?,`categoryType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryRoomEntity value) {
        // Slot 1 writes id back and slot 7 puts the same id in WHERE, so the row is found by its
        // current id and its id never changes. For id 5 both slots get 5, and if no row has id 5,
        // nothing is updated.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.titleKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.titleKey);
        }
        stmt.bindLong(4, value.order);
        stmt.bindLong(5, value.revision);
        stmt.bindLong(6, value.categoryType);
        stmt.bindLong(7, value.id);
      }
    };
    this.__preparedStmtOfDeleteCategoriesById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM categories WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM categories";
      }
    };
  }

  @Override
  public void insertCategory(CategoryRoomEntity category) {
    // setTransactionSuccessful() is reached only if the write returns normally. endTransaction()
    // runs in every case, including after an exception.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryRoomEntity.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategory(CategoryRoomEntity category) {
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE. The affected-row count it produces is not
      // used, so an entity with no matching row changes nothing.
      __updateAdapterOfCategoryRoomEntity.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CategoryRoomEntity> getAllCategories() {
    // order is quoted because ORDER is an SQL keyword. Rows come back sorted by that column in
    // ascending order.
    final String _sql = "SELECT * FROM categories ORDER BY `order`";
    // The query comes from Room's shared pool and takes no arguments. The finally block closes the
    // cursor and then releases the query back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once, before the loop. getColumnIndexOrThrow throws if the result
      // has no such column, so a renamed column fails here instead of filling the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTitleKey = _cursor.getColumnIndexOrThrow("titleKey");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfRevision = _cursor.getColumnIndexOrThrow("revision");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("categoryType");
      // The list is sized from the row count. An empty table gives an empty list, not null.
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
      _cursor.close();
      _statement.release();
    }
  }
}
