// Stand-in for Kotlin's kotlin.collections helpers (SlidingWindowKt), as the renamed build calls them.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SlidingWindows {
    private SlidingWindows() {
    }

    public static void checkWindowSizeStep(int size, int step) {
        if (size <= 0 || step <= 0) {
            throw new IllegalArgumentException(size != step
                    ? "Both size " + size + " and step " + step + " must be greater than zero."
                    : "size " + size + " must be greater than zero.");
        }
    }

    /** Windows of up to size elements, step apart; the last, partial window is kept. */
    public static Iterator windowedIterator(final Iterator source, final int size, final int step) {
        // Kotlin's windowedIterator chooses both through its partialWindows and reuseBuffer
        // arguments, while here every window is a new list and partial windows always come.
        return new LazyIterator() {
            private final ArrayList buffer = new ArrayList();
            private boolean started;

            @Override
            public void computeNext() {
                if (started) {
                    buffer.subList(0, Math.min(step, buffer.size())).clear();
                    for (int skip = step - size; skip > 0 && source.hasNext(); skip--) {
                        source.next();
                    }
                }
                started = true;
                while (buffer.size() < size && source.hasNext()) {
                    buffer.add(source.next());
                }
                if (buffer.isEmpty()) {
                    state = 2;
                    return;
                }
                nextValue = (List) new ArrayList(buffer);
                state = 1;
            }
        };
    }
}
