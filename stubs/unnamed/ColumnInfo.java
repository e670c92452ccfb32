// Stand-in for Room's TableInfo.Column, as the renamed build calls it.
package unnamed;

import java.util.Locale;

public final class ColumnInfo {
    public static final int CREATED_FROM_UNKNOWN = 0;
    public static final int CREATED_FROM_ENTITY = 1;
    public static final int CREATED_FROM_DATABASE = 2;

    public final int primaryKeyPosition;
    public final int createdFrom;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    /** SQLite type affinity of type: 1 NUMERIC, 2 TEXT, 3 INTEGER, 4 REAL, 5 BLOB. */
    public final int affinity;

    public ColumnInfo(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.createdFrom = createdFrom;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.affinity = findAffinity(type);
    }

    /** SQLite's affinity rules, checked in the order the SQLite documentation gives them. */
    static int findAffinity(String type) {
        if (type == null) {
            return 5;
        }
        String upper = type.toUpperCase(Locale.US);
        if (upper.contains("INT")) {
            return 3;
        }
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return 2;
        }
        if (upper.contains("BLOB")) {
            return 5;
        }
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return 4;
        }
        return 1;
    }

    public boolean isPrimaryKey() {
        return primaryKeyPosition > 0;
    }

    /** Compares default values, ignoring one pair of parentheses SQLite may wrap around them. */
    static boolean defaultValueEquals(String current, String other) {
        if (other == null) {
            return false;
        }
        if (current.equals(other)) {
            return true;
        }
        if (!containsSurroundingParenthesis(current)) {
            return false;
        }
        return current.substring(1, current.length() - 1).trim().equals(other);
    }

    private static boolean containsSurroundingParenthesis(String value) {
        if (value.length() == 0) {
            return false;
        }
        int open = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (i == 0 && c != '(') {
                return false;
            }
            if (c == '(') {
                open++;
            } else if (c == ')') {
                open--;
                if (open == 0 && i != value.length() - 1) {
                    return false;
                }
            }
        }
        return open == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColumnInfo)) {
            return false;
        }
        ColumnInfo other = (ColumnInfo) obj;
        if (primaryKeyPosition != other.primaryKeyPosition || !name.equals(other.name) || notNull != other.notNull) {
            return false;
        }
        // A default value is checked only where the entity side declares one, or where both sides
        // come from the same origin.
        if (createdFrom == CREATED_FROM_ENTITY && other.createdFrom == CREATED_FROM_DATABASE
                && defaultValue != null && !defaultValueEquals(defaultValue, other.defaultValue)) {
            return false;
        } else if (createdFrom == CREATED_FROM_DATABASE && other.createdFrom == CREATED_FROM_ENTITY
                && other.defaultValue != null && !defaultValueEquals(other.defaultValue, defaultValue)) {
            return false;
        } else if (createdFrom != CREATED_FROM_UNKNOWN && createdFrom == other.createdFrom
                && (defaultValue != null ? !defaultValueEquals(defaultValue, other.defaultValue) : other.defaultValue != null)) {
            return false;
        }
        return affinity == other.affinity;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + affinity;
        result = 31 * result + (notNull ? 1231 : 1237);
        return 31 * result + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + (defaultValue == null ? "undefined" : defaultValue) + "'}";
    }
}
