/*
 * Checks that mapping a filtered sequence does no work until elements are pulled. The mapper
 * records every element it receives, so the list shows what has been mapped at each step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

/** TransformingIterable maps a filtered sequence lazily: nothing runs until elements are read. */
public class SequenceLazinessTest {
    @Test
    public void filtersAndMapsOnlyWhatIsRead() {
        // Collects each element passed to times10, in order. Only this list shows when the mapping
        // actually ran.
        final List<Object> mapped = new ArrayList<>();
        ActionCallback isEven = item -> Boolean.valueOf(((Integer) item) % 2 == 0);
        ActionCallback times10 = item -> {
            mapped.add(item);
            return Integer.valueOf(((Integer) item) * 10);
        };
        // The true flag makes the sequence keep the elements that isEven accepts, as the
        // evens-only results below confirm.
        FilterSequence evens = new FilterSequence(new ListSequence(Arrays.asList(1, 2, 3, 4, 5, 6)), true, isEven);
        Iterator it = new TransformingIterable(evens, times10).iterator();
        // Creating the iterator maps nothing.
        assertEquals(0, mapped.size());
        assertEquals(20, it.next());
        // The first next() skips 1 in the filter and maps only 2.
        assertEquals(Arrays.asList(2), mapped);
        assertEquals(40, it.next());
        assertEquals(60, it.next());
        // After 6 the only element left is 5, which the filter drops, so hasNext() is false and
        // only 2, 4 and 6 were ever mapped.
        assertEquals(false, it.hasNext());
        assertEquals(Arrays.asList(2, 4, 6), mapped);
    }
}
