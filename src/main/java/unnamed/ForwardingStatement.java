/*
 * Wraps a SqliteStatement and forwards every bind, read, step and reset call to it unchanged,
 * except close. In this wrapper, close resets the wrapped statement and clears its bindings, and
 * the wrapped statement's own close is never called.
 */
package unnamed;

public final class ForwardingStatement implements SqliteStatement {
    public final SqliteStatement delegate;

    public ForwardingStatement(SqliteStatement delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindText(int index, String value) {
        delegate.bindText(index, value);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public void close() {
        // Reset runs first so the statement leaves any in-progress step before its bound values
        // are dropped. The delegate stays open, so whoever created it keeps control of its
        // lifetime.
        delegate.reset();
        delegate.clearBindings();
    }

    @Override
    public int getColumnCount() {
        return delegate.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        return delegate.getColumnName(index);
    }

    @Override
    public long getLong(int index) {
        return delegate.getLong(index);
    }

    @Override
    public String getText(int index) {
        return delegate.getText(index);
    }

    @Override
    public boolean isNull(int index) {
        return delegate.isNull(index);
    }

    @Override
    public boolean isRowValid() {
        return delegate.isRowValid();
    }

    @Override
    public boolean step() {
        return delegate.step();
    }

    @Override
    public void reset() {
        delegate.reset();
    }
}
