// Stand-in for WorkManager's Data: the key-value output a finished worker hands back.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OutputData {
    public static final OutputData EMPTY = new OutputData(Collections.emptyMap());

    public final Map<String, Object> values;

    public OutputData(Map<String, ?> values) {
        // The copy keeps insertion order, and toString follows that order; WorkManager's Data
        // copies into a HashMap, whose order is not fixed.
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OutputData)) return false;
        Map<String, Object> other = ((OutputData) o).values;
        if (!values.keySet().equals(other.keySet())) return false;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object a = e.getValue();
            Object b = other.get(e.getKey());
            if (a instanceof Object[] && b instanceof Object[] ? !Arrays.deepEquals((Object[]) a, (Object[]) b) : !java.util.Objects.equals(a, b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            h += e.getKey().hashCode() ^ (v instanceof Object[] ? Arrays.deepHashCode((Object[]) v) : java.util.Objects.hashCode(v));
        }
        return 31 * h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Data {");
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            sb.append(e.getKey()).append(" : ").append(v instanceof Object[] ? Arrays.toString((Object[]) v) : v).append(", ");
        }
        return sb.append("}").toString();
    }
}
