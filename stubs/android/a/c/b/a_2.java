// Stands in for Room's android.arch.persistence.room.DatabaseConfiguration under its shrunk name
// android.a.c.b.a_2: wraps the real configuration; a, b, c are sqliteOpenHelperFactory, context
// and name.
package android.a.c.b;

import android.a.c.a.c_2;
import android.arch.persistence.room.DatabaseConfiguration;
import android.content.Context;

public class a_2 {
    public final c_2.c a;
    public final Context b;
    public final String c;
    public final DatabaseConfiguration configuration;

    public a_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new c_2.c(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
