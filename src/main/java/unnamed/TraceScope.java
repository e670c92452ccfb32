/*
 * Closing calls Trace.pop(-1), so a try-with-resources block ends the scope automatically.
 */
package unnamed;

public final class TraceScope implements AutoCloseable {
    @Override
    public final void close() {
        Trace instance = Trace.instance;
        Trace.pop(-1);
    }
}
