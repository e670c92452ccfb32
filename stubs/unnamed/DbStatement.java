// Stand-in for androidx.sqlite's SQLiteStatement, as the renamed build calls it (the reading side of SqliteStatement).
package unnamed;

/**
 * androidx.sqlite's SQLiteStatement also has blob and double binders and getters, which this stub
 * lacks.
 */
public interface DbStatement extends AutoCloseable {
    void bindLong(int index, long value);

    void bindNull(int index);

    void bindText(int index, String value);

    void clearBindings();

    @Override
    void close();

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    String getText(int index);

    boolean isNull(int index);

    boolean isRowValid();

    boolean step();

    void reset();
}
