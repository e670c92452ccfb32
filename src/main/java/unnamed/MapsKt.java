/*
 * Static map helpers that build maps from pairs and lists, fetch keys that must be present and
 * size hash tables. Empty results share EmptyMap.INSTANCE, single-entry results from toMap and
 * minusKey use Collections.singletonMap, and larger results are LinkedHashMaps that keep insertion
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapsKt extends MediaUtils {
    public static Object getOrThrow(Map map, Object key) {
        map.getClass();
        Object value = map.get(key);
        // A key mapped to null still counts as present; containsKey is consulted only when get
        // returns null.
        if (value != null || map.containsKey(key)) {
            return value;
        } else {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
    }

    public static Map mapOf(Pair2... pairs) {
        if (pairs.length > 0) {
            Map map = new LinkedHashMap<>(MapsKt.mapCapacity(pairs.length));
            Pair2[] pairArray = pairs;
            int count = pairArray.length;
            int index = 0;
            while (index < count) {
                Pair2 pair2 = pairArray[index];
                ++index;
                // A repeated key keeps its first position in the order but takes the value of the
                // last pair with that key.
                map.put(pair2.first, pair2.second);
            }
            return map;
        } else {
            return EmptyMap.INSTANCE;
        }
    }

    public static Map toMap(ArrayList arrayList) {
        switch (arrayList.size()) {
            case 0: {
                return EmptyMap.INSTANCE;
            }
            case 1: {
                // Elements must be Pair2 instances, or the cast throws ClassCastException.
                Pair2 pair2 = (Pair2) arrayList.get(0);
                pair2.getClass();
                Map map = Collections.singletonMap(pair2.first, pair2.second);
                map.getClass();
                return map;
            }
        }
        Map map = new LinkedHashMap<>(MapsKt.mapCapacity(arrayList.size()));
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Pair2 pair2 = (Pair2) arrayList.get(index);
            index++;
            map.put(pair2.first, pair2.second);
        }
        return map;
    }

    public static LinkedHashMap toLinkedMap(Map map) {
        map.getClass();
        return new LinkedHashMap<>(map);
    }

    public static Map minusKey(Map source, Object key) {
        source.getClass();
        LinkedHashMap map = new LinkedHashMap<>(source);
        // Removing from a copy leaves source untouched; an absent key just yields a copy, shrunk
        // to the empty or singleton form when it is that small.
        map.remove(key);
        switch (map.size()) {
            case 0: {
                return EmptyMap.INSTANCE;
            }
            case 1: {
                Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                Map map2 = Collections.singletonMap(entry.getKey(), entry.getValue());
                map2.getClass();
                return map2;
            }
        }
        return map;
    }

    public static int mapCapacity(int expectedSize) {
        // Sizes a table so that expectedSize entries fit under a 0.75 load factor: 0 to 2 give
        // size plus 1, 12 gives (int)(12 / 0.75 + 1) = 17, 2^30 and above cap at
        // Integer.MAX_VALUE, and negative values pass through unchanged.
        return expectedSize < 0 ? expectedSize :
                (expectedSize < 3 ? expectedSize + 1 :
                        (expectedSize < 1073741824
                            ? (int) ((float) expectedSize / 0.75f + 1.0f)
                        : Integer.MAX_VALUE));
    }
}
