// Stand-in for small helpers that the shrunk build merged from several libraries: Guava's index checks,
// OkHttp's task-runner log lines, Room's column lookup, WorkManager's state names, Media3's executor.
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SharedUtils {
    private static final String[] WORK_STATES = {"ENQUEUED", "RUNNING", "SUCCEEDED", "FAILED", "BLOCKED", "CANCELLED"};
    private static Executor executor;

    private SharedUtils() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // Guava words each failing bound with its own message; this stub gives one fixed
            // message for all three cases.
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    /** The index of the named column in the statement's result, or -1. */
    public static int getColumnIndex(DbStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            String column = statement.getColumnName(i);
            if (name.equals(column) || ("`" + name + "`").equals(column)) {
                return i;
            }
        }
        return -1;
    }

    /** A work state's name; the int is its ordinal. */
    public static String stateName(int state) {
        return state >= 0 && state < WORK_STATES.length ? WORK_STATES[state] : String.valueOf(state);
    }

    /** One executor shared by the callers that hand work off their own thread. */
    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "shared-executor");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    /** The logger OkHttp's task runner writes its task lines to. */
    public static final String TASK_LOGGER = "unnamed.TaskScheduler";

    /** OkHttp's task log line: the queue name, the message padded to 22 characters, the task name. */
    public static void log(ScheduledTask task, TaskInfo queue, String message) {
        java.util.logging.Logger.getLogger(TASK_LOGGER).fine(queue.name + " " + String.format(Locale.ROOT, "%-22s", message) + ": " + task.name);
    }

    /** A duration in nanoseconds, rounded to µs, ms or s, right-aligned in six characters. */
    public static String formatNanos(long ns) {
        String s;
        if (ns <= -999_500_000L) {
            s = (ns - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (ns <= -999_500L) {
            s = (ns - 500_000L) / 1_000_000L + " ms";
        } else if (ns <= 0L) {
            s = (ns - 500L) / 1_000L + " µs";
        } else if (ns < 999_500L) {
            s = (ns + 500L) / 1_000L + " µs";
        } else if (ns < 999_500_000L) {
            s = (ns + 500_000L) / 1_000_000L + " ms";
        } else {
            s = (ns + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format(Locale.ROOT, "%6s", s);
    }

    /**
     * Coil's ViewSizeResolver.getSize: the view's size less its padding, from its layout params
     * first and its measured size second; WRAP_CONTENT is undefined, and null while either side
     * is still unknown.
     */
    public static ResolvedSize knownSize(Object resolver) {
        // The resolver (ViewSizeResolver) keeps its view in the public field view; it is read by
        // name so that these shared helpers compile without the resolver's own dependencies.
        android.view.View view;
        try {
            view = (android.view.View) resolver.getClass().getField("view").get(resolver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a view size resolver: " + resolver, e);
        }
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        Object width = knownDimension(params != null ? params.width : -1, view.getWidth(),
                view.getPaddingLeft() + view.getPaddingRight());
        if (width == null) {
            return null;
        }
        Object height = knownDimension(params != null ? params.height : -1, view.getHeight(),
                view.getPaddingTop() + view.getPaddingBottom());
        if (height == null) {
            return null;
        }
        return new ResolvedSize(width, height);
    }

    private static Object knownDimension(int paramSize, int viewSize, int paddingSize) {
        if (paramSize == android.view.ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Format.UNDEFINED;
        }
        int insetParamSize = paramSize - paddingSize;
        if (insetParamSize > 0) {
            return new PixelSize(insetParamSize);
        }
        int insetViewSize = viewSize - paddingSize;
        if (insetViewSize > 0) {
            return new PixelSize(insetViewSize);
        }
        return null;
    }
}
