/*
 * When acquiring a reader or writer connection times out, builds a message with the state of both
 * pools and raises it as an SQLException. The pool manager's errorMode then decides whether the
 * exception is rethrown, printed, or swallowed.
 */
package unnamed;

import android.database.SQLException;

public final class TimeoutHandler implements Job {
    public final PoolManager poolManager;
    public final boolean reader;

    public TimeoutHandler(PoolManager poolManager, boolean reader) {
        this.poolManager = poolManager;
        this.reader = reader;
    }

    @Override // unnamed.Job
    public final Object invoke() {
        boolean z = this.reader;
        String str = z ? "reader" : "writer";
        StringBuilder sb = new StringBuilder();
        sb.append("Timed out attempting to acquire a ".concat(str).concat(" connection."));
        sb.append("\n\nWriter pool:\n");
        PoolManager poolManager = this.poolManager;
        poolManager.writerPool.appendState(sb);
        sb.append("Reader pool:");
        sb.append('\n');
        poolManager.readerPool.appendState(sb);
        String message = sb.toString();
        try {
            DebugLog.throwSqlException(5, message);
            // If throwSqlException returned, throw null would raise a NullPointerException, which
            // this catch does not handle.
            throw null;
        } catch (SQLException e) {
            int i = poolManager.errorMode;
            // Mode 1 rethrows and mode 2 prints the stack trace. Every mode other than 1 returns
            // the unit value.
            if (i == 1) {
                throw e;
            }
            if (i == 2) {
                e.printStackTrace();
            }
            return UnitValue.INSTANCE;
        }
    }
}
