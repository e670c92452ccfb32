/*
 * Builds an ArrayListMultimap over a LinkedHashMap, so keys keep insertion order. It checks that
 * put appends under a key, that size counts values rather than keys, and that emptying a key's
 * list through get() removes the key too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;
import org.junit.Test;

/** A multimap groups values under their key; its size counts values, a key leaves with its last one. */
public class MultimapGroupingTest {
    @Test
    public void groupsValuesByKey() {
        ArrayListMultimap multimap = new ArrayListMultimap(new LinkedHashMap());
        multimap.listFactory = new CollectionSupplier(2);
        multimap.put("news", "CCTV-13");
        multimap.put("sports", "CCTV-5");
        multimap.put("news", "Phoenix");

        assertEquals(Arrays.asList("CCTV-13", "Phoenix"), multimap.get("news"));
        assertEquals(3, multimap.size());
        assertEquals(2, multimap.keySet().size());

        // get returns a live view: clearing it through the view lowers size and drops the empty
        // key.
        multimap.get("sports").clear();
        assertEquals(2, multimap.size());
        // The key set is turned into an array and then a list, so the comparison does not depend
        // on the set's type.
        assertEquals(Arrays.asList("news"), Arrays.asList(multimap.keySet().toArray()));
    }
}
