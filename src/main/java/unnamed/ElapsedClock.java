/*
 * A single shared clock whose now returns System.currentTimeMillis boxed as a Long, in
 * milliseconds since the epoch.
 */
package unnamed;

/** The scan's default clock; its readings are stored as epoch times, so it reads the wall clock. */
public final class ElapsedClock implements TimeSource {
    public static final ElapsedClock INSTANCE = new ElapsedClock();

    private ElapsedClock() {
    }

    @Override
    public Object now() {
        return System.currentTimeMillis();
    }
}
