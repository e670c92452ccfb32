package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import org.junit.Test;

/** A multimap groups values under their key; a missing key gives an empty group. */
public class FrozenMultimapTest {
    @Test
    public void groupsValuesByKey() {
        LinkedHashMap groups = new LinkedHashMap();
        groups.put("news", ImmutableList.copyOf(Arrays.asList("CCTV-13", "Phoenix")));
        groups.put("sports", ImmutableList.copyOf(Arrays.asList("CCTV-5")));
        FrozenMultimap multimap = new FrozenMultimap(new KeyLookup(groups), 3);

        assertEquals(Arrays.asList("CCTV-13", "Phoenix"), multimap.get("news"));
        assertTrue(multimap.get("movies").isEmpty());
        assertEquals(Arrays.asList("CCTV-13", "Phoenix", "CCTV-5"), new ArrayList(multimap.values()));
        assertTrue(multimap.containsValue("CCTV-5"));
        assertFalse(multimap.containsValue(null));
    }
}
