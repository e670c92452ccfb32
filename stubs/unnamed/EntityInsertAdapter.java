// Stand-in for Room's EntityInsertAdapter (binds an entity to its INSERT statement), as the renamed build calls it.
package unnamed;

public abstract class EntityInsertAdapter<T> {
    protected abstract String createQuery();

    protected abstract void bind(SqliteStatement statement, T entity);

    public final void insert(SQLiteConnection connection, T entity) {
        if (entity == null) {
            return;
        }
        SqliteStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
    }

    public final void insert(SQLiteConnection connection, Iterable<? extends T> entities) {
        if (entities == null) {
            return;
        }
        SqliteStatement statement = connection.prepare(createQuery());
        try {
            for (T entity : entities) {
                if (entity == null) {
                    continue;
                }
                bind(statement, entity);
                statement.step();
                statement.reset();
            }
        } finally {
            statement.close();
        }
    }

    public static void bindNullableText(SqliteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    public static void bindNullableLong(SqliteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }
}
