/*
 * Gives each thread its own ThreadBoundLogger, created on that thread's first call, stored in a
 * ThreadLocal and returned again on every later call from the same thread.
 */
package unnamed;

public abstract class ThreadLoggerProvider {

    public static final ThreadLocal threadLogger = new ThreadLocal();

    public static RefCountedSink getLogger() {
        ThreadLocal threadLocal = threadLogger;
        RefCountedSink logger = (RefCountedSink) threadLocal.get();
        if (logger == null) {
            logger = new ThreadBoundLogger(Thread.currentThread());
            threadLocal.set(logger);
        }
        return logger;
    }
}
