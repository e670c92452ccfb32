/*
 * Installs, at the start of the test run, a default uncaught-exception handler that prints the
 * stack trace, unless one is already set.
 */
package xyz.nb9.xptv;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Stands in for the handler that Android's runtime installs before the app starts: the app's crash
 * handler chains to it, so an uncaught exception in a test prints its trace instead of ending the
 * test JVM. Surefire runs it before the first test (pom.xml, listener).
 */
public final class HostCrashHandler extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        // An existing handler is left in place; only a JVM without one gets this printer.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
    }
}
