// Stand-in for a Kotlin data class's outlined hashCode and toString steps, as the renamed build calls them.
package unnamed;

import java.util.Map;

public final class DataClassSupport {
    private DataClassSupport() {
    }

    public static int hashList(int accumulated, int multiplier, Object list) {
        return (accumulated + (list == null ? 0 : list.hashCode())) * multiplier;
    }

    public static int hashMap(Map map, int accumulated, int multiplier) {
        return (accumulated + (map == null ? 0 : map.hashCode())) * multiplier;
    }

    public static StringBuilder startBuilder(String start, Object value, String label, Object value2, String label2) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(value).append(label).append(value2).append(label2);
        return builder;
    }
}
