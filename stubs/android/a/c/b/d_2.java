// Stands in for Room's android.arch.persistence.room.InvalidationTracker under its shrunk name
// android.a.c.b.d_2; it keeps the table names for f_2.clearAllTables.
package android.a.c.b;

import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;

public class d_2 extends InvalidationTracker {
    final String[] tableNames;

    public d_2(RoomDatabase database, String... tableNames) {
        super(database, tableNames);
        this.tableNames = tableNames;
    }
}
