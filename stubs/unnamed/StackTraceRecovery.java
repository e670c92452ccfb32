// Stand-in for kotlinx.coroutines' RECOVER_STACK_TRACES flag (internal/StackTraceRecovery), as the renamed build reads it.
package unnamed;

/**
 * Here recovery needs no debug mode, while kotlinx.coroutines recovers stack traces only with its
 * debug mode on.
 */
public final class StackTraceRecovery {
    /** 1 unless the kotlinx.coroutines.stacktrace.recovery property turns recovery off, as in kotlinx.coroutines. */
    public static final int recoveryEnabled =
            "false".equals(System.getProperty("kotlinx.coroutines.stacktrace.recovery")) ? 0 : 1;

    private StackTraceRecovery() {
    }
}
