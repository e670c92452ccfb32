// Stand-in for kotlinx.coroutines' DispatchException: an exception that a dispatcher threw while
// dispatching a task, carrying it as wrapped (its cause).
package unnamed;

public final class WrappedException extends Exception {
    public final Throwable wrapped;

    public WrappedException(Throwable wrapped, Object dispatcher, Object context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public synchronized Throwable getCause() {
        return wrapped;
    }
}
