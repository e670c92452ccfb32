/*
 * Adapts an SQLiteProgram to UpdatableStatement by forwarding each bind, clear and close call
 * unchanged. A null program or a null string is rejected with NullPointerException before it
 * reaches the program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramBinder implements UpdatableStatement {
    public final SQLiteProgram program;

    public SqliteProgramBinder(SQLiteProgram program) {
        if (program == null) {
            throw new NullPointerException();
        }
        this.program = program;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        // Null strings are not passed through and must go through bindNull instead.
        if (value == null) {
            throw new NullPointerException();
        }
        this.program.bindString(index, value);
    }

    @Override
    public final void clearBindings() {
        this.program.clearBindings();
    }

    @Override
    public final void close() {
        // Closing the program also ends this binder's use, since the binder holds no other state.
        this.program.close();
    }
}
