// Stands in for SupportSQLite's android.arch.persistence.db.SupportSQLiteDatabase under its shrunk
// name android.a.c.a.b_2: wraps the real database; c(String) is execSQL(String).
package android.a.c.a;

import android.arch.persistence.db.SupportSQLiteDatabase;

public class b_2 {
    public final SupportSQLiteDatabase database;

    public b_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void c(String sql) {
        database.execSQL(sql);
    }
}
