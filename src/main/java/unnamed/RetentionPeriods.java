/*
 * Holds a fixed list of allowed period values and maps a value to itself when it is listed, or to
 * 0 when it is not.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class RetentionPeriods {
    public static final List retentionPeriods = ListExt.asList(new Long[]{0L, 1800000L, 3600000L, 10800000L, 21600000L, 43200000L, 86400000L, 259200000L, 604800000L, 2592000000L});

    /**
     * Linear scan for an exact match: 3600000 returns 3600000 and 5 returns 0. Because 0 is
     * listed, an unmatched value and 0 give the same result.
     */
    public static long findPeriod(long duration) {
        Iterator it = retentionPeriods.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Number) obj).longValue() == duration) {
                break;
            }
        }
        Long l = (Long) obj;
        return l != null ? l.longValue() : 0L;
    }
}
