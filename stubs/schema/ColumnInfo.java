// Stand-in for Room's TableInfo.Column, under the name DelegatingHolder's schema check uses.
package schema;

import java.util.Locale;

public class ColumnInfo {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;

    public ColumnInfo(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
    }

    private String affinity() {
        String upper = type == null ? "" : type.toUpperCase(Locale.US);
        if (upper.contains("INT")) {
            return "INTEGER";
        }
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return "TEXT";
        }
        if (upper.contains("BLOB")) {
            return "BLOB";
        }
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return "REAL";
        }
        return "NUMERIC";
    }

    /**
     * Leaves out defaultValue and createdFrom, which Room's Column.equals also compares for
     * columns read from an entity.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColumnInfo)) {
            return false;
        }
        ColumnInfo column = (ColumnInfo) other;
        return name.equals(column.name) && notNull == column.notNull
                && (primaryKeyPosition > 0) == (column.primaryKeyPosition > 0) && affinity().equals(column.affinity());
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition="
                + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
