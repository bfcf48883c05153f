// Stands in for SupportSQLite's android.arch.persistence.db.SupportSQLiteOpenHelper under its shrunk
// name android.a.c.a.c_2: an open helper handing on to the real one, with the shrunk Configuration
// (b_2, builder a(Context)) and Factory (c, a(Configuration) is create) around the real ones.
package android.a.c.a;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.Context;

public class c_2 implements SupportSQLiteOpenHelper {
    private final SupportSQLiteOpenHelper helper;

    public c_2(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        helper.close();
    }

    /** SupportSQLiteOpenHelper.Configuration */
    public static class b_2 {
        final SupportSQLiteOpenHelper.Configuration configuration;

        b_2(SupportSQLiteOpenHelper.Configuration configuration) {
            this.configuration = configuration;
        }

        /** builder(Context) */
        public static a_3 a(Context context) {
            return new a_3(SupportSQLiteOpenHelper.Configuration.builder(context));
        }

        /** SupportSQLiteOpenHelper.Configuration.Builder */
        public static class a_3 {
            private final SupportSQLiteOpenHelper.Configuration.Builder builder;

            a_3(SupportSQLiteOpenHelper.Configuration.Builder builder) {
                this.builder = builder;
            }

            /** name */
            public a_3 a(String name) {
                builder.name(name);
                return this;
            }

            /** callback */
            public a_3 a(SupportSQLiteOpenHelper.Callback callback) {
                builder.callback(callback);
                return this;
            }

            /** build */
            public b_2 a() {
                return new b_2(builder.build());
            }
        }
    }

    /** SupportSQLiteOpenHelper.Factory */
    public static class c {
        private final SupportSQLiteOpenHelper.Factory factory;

        public c(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        /** create */
        public c_2 a(b_2 configuration) {
            return new c_2(factory.create(configuration.configuration));
        }
    }
}
