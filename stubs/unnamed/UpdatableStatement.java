// Stand-in for androidx.sqlite's SupportSQLiteProgram (bind values to a compiled statement), as the renamed build calls it.
package unnamed;

public interface UpdatableStatement extends AutoCloseable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    void clearBindings();

    @Override
    void close();
}
