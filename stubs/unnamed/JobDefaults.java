// Stand-in for the job that kotlinx.coroutines' JobCancellationException names when it was made
// without one: the served NonCancellable job.
package unnamed;

public final class JobDefaults {
    public static final Object placeholder = kotlinx.coroutines.NonCancellable.INSTANCE;

    private JobDefaults() {
    }
}
