// Stand-in for the companion object of androidx.lifecycle.ReportFragment, as the renamed build reads it.
package unnamed;

public final class LifecycleReporterState {
    public static int flag;
}
