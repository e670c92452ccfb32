// Stand-in for Kotlin's kotlin.ranges.IntProgression, as the renamed build calls it: first to last,
// both included, by step.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class NumberProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public NumberProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        // Kept as given, unlike Kotlin's IntProgression, which stores the last element the step
        // reaches: for 0, 10, step 3 it holds 9, this holds 10.
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private long next = first;

            @Override
            public boolean hasNext() {
                return step > 0 ? next <= last : next >= last;
            }

            @Override
            public Integer next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int value = (int) next;
                next += step;
                return Integer.valueOf(value);
            }
        };
    }
}
