// Stands in for Room's android.arch.persistence.room.SharedSQLiteStatement under its shrunk name
// android.a.c.b.j: a() is createQuery.
package android.a.c.b;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public abstract class j extends SharedSQLiteStatement {
    public j(RoomDatabase database) {
        super(database);
    }

    public abstract String a();

    @Override
    protected String createQuery() {
        return a();
    }
}
