// Stands in for Room's android.arch.persistence.room.util.TableInfo under its shrunk name
// android.a.c.b.b.a_2, with Column a_3, ForeignKey b_2 and Index d_2; a(db, table) is read. The
// shrunk parts are copied into the real types, whose equals compares classes.
package android.a.c.b.b;

import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class a_2 extends TableInfo {
    public a_2(String name, Map<String, ? extends Column> columns, Set<? extends ForeignKey> foreignKeys,
            Set<? extends Index> indices) {
        super(name, realColumns(columns), realForeignKeys(foreignKeys), realIndices(indices));
    }

    private a_2(TableInfo info) {
        super(info.name, info.columns, info.foreignKeys, info.indices);
    }

    public static a_2 a(android.a.c.a.b_2 db, String tableName) {
        return new a_2(TableInfo.read(db.database, tableName));
    }

    private static Map<String, Column> realColumns(Map<String, ? extends Column> columns) {
        Map<String, Column> result = new HashMap<>();
        for (Map.Entry<String, ? extends Column> e : columns.entrySet()) {
            Column c = e.getValue();
            result.put(e.getKey(), new Column(c.name, c.type, c.notNull, c.primaryKeyPosition));
        }
        return result;
    }

    private static Set<ForeignKey> realForeignKeys(Set<? extends ForeignKey> foreignKeys) {
        Set<ForeignKey> result = new HashSet<>();
        for (ForeignKey k : foreignKeys) {
            result.add(new ForeignKey(k.referenceTable, k.onDelete, k.onUpdate, k.columnNames, k.referenceColumnNames));
        }
        return result;
    }

    private static Set<Index> realIndices(Set<? extends Index> indices) {
        Set<Index> result = new HashSet<>();
        for (Index i : indices) {
            result.add(new Index(i.name, i.unique, i.columns));
        }
        return result;
    }

    public static class a_3 extends Column {
        public a_3(String name, String type, boolean notNull, int primaryKeyPosition) {
            super(name, type, notNull, primaryKeyPosition);
        }
    }

    public static class b_2 extends ForeignKey {
        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            super(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    public static class d_2 extends Index {
        public d_2(String name, boolean unique, List<String> columns) {
            super(name, unique, columns);
        }
    }
}
