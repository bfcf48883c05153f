// Stands in for Room's android.arch.persistence.room.RoomDatabase under its shrunk name
// android.a.c.b.f_2. The shrunk abstract b(a_2) and c() implement createOpenHelper and
// createInvalidationTracker; field a mirrors mDatabase (set by a(db) before the tracker starts),
// field b mirrors mCallbacks (set in init). f() g() h() a(query) are beginTransaction,
// endTransaction, setTransactionSuccessful, query. clearAllTables (abstract since Room 1.1.0)
// empties the tables the tracker names.
package android.a.c.b;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public abstract class f_2 extends RoomDatabase {
    protected volatile android.a.c.a.b_2 a;
    protected List<b_2> b;

    protected abstract android.a.c.a.c_2 b(a_2 configuration);

    protected abstract d_2 c();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return b(new a_2(configuration));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return c();
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        if (mCallbacks != null) {
            b = new ArrayList<>();
            for (Callback callback : mCallbacks) {
                b.add(new b_2(callback));
            }
        }
    }

    /** internalInitInvalidationTracker */
    protected void a(android.a.c.a.b_2 db) {
        mDatabase = db.database;
        internalInitInvalidationTracker(db.database);
    }

    public void f() {
        beginTransaction();
    }

    public void g() {
        endTransaction();
    }

    public void h() {
        setTransactionSuccessful();
    }

    public Cursor a(SupportSQLiteQuery query) {
        return query(query);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : ((d_2) getInvalidationTracker()).tableNames) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** RoomDatabase.Callback: a is onCreate, b is onOpen. */
    public static class b_2 {
        private final Callback callback;

        b_2(Callback callback) {
            this.callback = callback;
        }

        public void a(android.a.c.a.b_2 db) {
            callback.onCreate(db.database);
        }

        public void b(android.a.c.a.b_2 db) {
            callback.onOpen(db.database);
        }
    }
}
