// Stand-in for WorkManager's Logger, under another name the renamed build gives it.
package unnamed;

public final class Logger3 extends WorkLogger {
    private static final Logger3 INSTANCE = new Logger3();

    public static Logger3 instance() {
        return INSTANCE;
    }

    public static Logger3 get() {
        return INSTANCE;
    }
}
