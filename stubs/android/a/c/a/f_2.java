// Stands in for SupportSQLite's android.arch.persistence.db.SupportSQLiteStatement under its shrunk
// name android.a.c.a.f_2: wraps the real statement; a(..) are bindLong, bindString and bindNull.
package android.a.c.a;

import android.arch.persistence.db.SupportSQLiteStatement;

public class f_2 {
    private final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    public void a(int index) {
        statement.bindNull(index);
    }
}
