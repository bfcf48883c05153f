// Stands in for Room's android.arch.persistence.room.EntityInsertionAdapter under its shrunk name
// android.a.c.b.c_2: a() is createQuery, a(stmt, value) is bind, a(value) insert, b(value)
// insertAndReturnId.
package android.a.c.b;

import android.a.c.a.f_2;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

public abstract class c_2<T> extends EntityInsertionAdapter<T> {
    public c_2(RoomDatabase database) {
        super(database);
    }

    public abstract String a();

    public abstract void a(f_2 statement, T value);

    @Override
    protected String createQuery() {
        return a();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T value) {
        a(new f_2(statement), value);
    }

    public final void a(T value) {
        insert(value);
    }

    public final long b(T value) {
        return insertAndReturnId(value);
    }
}
