// Stands in for Room's android.arch.persistence.room.RoomSQLiteQuery under its shrunk name
// android.a.c.b.i: a query over the real pooled one; a(sql, n) is acquire, a(index, long)
// bindLong, b() release.
package android.a.c.b;

import android.arch.persistence.db.SupportSQLiteProgram;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.room.RoomSQLiteQuery;

public class i implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private i(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static i a(String sql, int argumentCount) {
        return new i(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void a(int index, long value) {
        query.bindLong(index, value);
    }

    public void b() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
