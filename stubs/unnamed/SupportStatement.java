// Stand-in for Room's statement over a SupportSQLiteDatabase (androidx.room.driver.SupportSQLiteStatement), as the renamed build calls it.
package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Statements that return rows (SELECT, PRAGMA, WITH) run as a cursor query when first stepped or
 * asked for their columns; any other statement runs once per step and yields no row.
 */
public final class SupportStatement implements SqlStatement {
    public final SupportSQLiteDatabase db;
    public final String sql;
    public final boolean returnsRows;
    private final ArrayList<Object> bindings = new ArrayList<>();
    private Cursor cursor;
    private boolean closed;

    public SupportStatement(SupportSQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
        this.returnsRows = returnsRows(sql);
    }

    static boolean returnsRows(String sql) {
        String trimmed = sql.trim();
        int end = Math.min(trimmed.length(), 6);
        String prefix = trimmed.substring(0, end).toUpperCase(Locale.ROOT);
        return prefix.startsWith("SELECT") || prefix.startsWith("PRAGMA") || prefix.startsWith("WITH");
    }

    private void bind(int index, Object value) {
        checkOpen();
        while (bindings.size() < index) {
            bindings.add(null);
        }
        bindings.set(index - 1, value);
    }

    @Override
    public void bindLong(int index, long value) {
        bind(index, value);
    }

    @Override
    public void bindNull(int index) {
        bind(index, null);
    }

    @Override
    public void bindText(int index, String value) {
        bind(index, value);
    }

    @Override
    public void clearBindings() {
        checkOpen();
        bindings.clear();
    }

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("statement is closed");
        }
    }

    private Cursor cursor() {
        checkOpen();
        if (!returnsRows) {
            throw new IllegalStateException("statement returns no rows: " + sql);
        }
        if (cursor == null) {
            cursor = db.query(new SimpleSQLiteQuery(sql, bindings.toArray()));
        }
        return cursor;
    }

    @Override
    public int getColumnCount() {
        return returnsRows ? cursor().getColumnCount() : 0;
    }

    @Override
    public String getColumnName(int index) {
        return cursor().getColumnName(index);
    }

    @Override
    public long getLong(int index) {
        return cursor().getLong(index);
    }

    @Override
    public String getText(int index) {
        return cursor().getString(index);
    }

    @Override
    public boolean isNull(int index) {
        return cursor().isNull(index);
    }

    @Override
    public boolean isRowValid() {
        Cursor c = cursor;
        return c != null && !c.isBeforeFirst() && !c.isAfterLast();
    }

    @Override
    public boolean step() {
        if (returnsRows) {
            return cursor().moveToNext();
        }
        checkOpen();
        SupportSQLiteStatement statement = db.compileStatement(sql);
        try {
            SimpleSQLiteQuery.bind(statement, bindings.toArray());
            statement.execute();
        } finally {
            try {
                statement.close();
            } catch (Exception ignored) {
                // Closing a compiled framework statement does not fail.
            }
        }
        return false;
    }

    @Override
    public void reset() {
        checkOpen();
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }
}
