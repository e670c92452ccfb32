/*
 * Callback that runs one SQL statement on a connection, with a key plus a list of string values
 * bound as its parameters, and returns UnitValue.
 */
package unnamed;

import java.util.List;

public final class SqlStatementRunner implements ActionCallback {
    public final int kind;
    public final String sql;
    public final String key;
    public final List values;

    public SqlStatementRunner(String sql, String key, List values, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.key = key;
        this.values = values;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind takes the same path, so kind does not change the behaviour.
        switch (this.kind) {
            case 0:
            case 1:
            default:
                SqliteConnection connection = (SqliteConnection) obj;
                connection.getClass();
                SqliteStatement prepareStatement = connection.prepare(this.sql);
                try {
                    int i = 2;
                    // Parameters are 1-based: the key binds to 1 and the values to 2 and up.
                    // Example: values [a, b] bind a to 2 and b to 3, so the SQL needs 1 +
                    // values.size() placeholders.
                    prepareStatement.bindText(1, this.key);
                    for (String value : (List<String>) this.values) {
                        prepareStatement.bindText(i, value);
                        i++;
                    }
                    prepareStatement.step();
                    UnitValue result = UnitValue.INSTANCE;
                    prepareStatement.close();
                    return result;
                } catch (Throwable th) {
                    prepareStatement.close();
                    throw th;
                }
        }
    }
}
