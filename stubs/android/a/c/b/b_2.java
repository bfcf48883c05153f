// Stands in for Room's android.arch.persistence.room.EntityDeletionOrUpdateAdapter under its shrunk
// name android.a.c.b.b_2: a() is createQuery, a(stmt, value) is bind, a(value) is handle.
package android.a.c.b;

import android.a.c.a.f_2;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

public abstract class b_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public b_2(RoomDatabase database) {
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

    public final int a(T value) {
        return handle(value);
    }
}
