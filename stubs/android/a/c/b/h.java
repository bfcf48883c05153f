// Stands in for Room's android.arch.persistence.room.RoomOpenHelper under its shrunk name
// android.a.c.b.h, with its Delegate as h.a_2 (shrunk b/a/d/c/e are createAllTables, dropAllTables,
// onCreate, onOpen and validateMigration).
package android.a.c.b;

import android.a.c.a.b_2;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;

public class h extends RoomOpenHelper {
    public h(android.a.c.b.a_2 configuration, a_2 delegate, String identityHash) {
        super(configuration.configuration, delegate, identityHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        protected abstract void a(b_2 db);

        protected abstract void b(b_2 db);

        protected abstract void c(b_2 db);

        protected abstract void d(b_2 db);

        protected abstract void e(b_2 db);

        @Override
        protected void dropAllTables(SupportSQLiteDatabase db) {
            a(new b_2(db));
        }

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            b(new b_2(db));
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase db) {
            c(new b_2(db));
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
            d(new b_2(db));
        }

        @Override
        protected void validateMigration(SupportSQLiteDatabase db) {
            e(new b_2(db));
        }
    }
}
