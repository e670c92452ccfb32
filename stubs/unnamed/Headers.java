// Stand-in for OkHttp's Headers, as the renamed build calls it.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Headers implements Iterable<Map.Entry<String, String>> {
    public static final Headers EMPTY = new Headers(new String[0]);

    /** Names at even and values at odd indexes, in the order received. */
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public static Headers of(Map map) {
        Builder builder = new Builder();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            builder.add(String.valueOf(entry.getKey()).trim(), String.valueOf(entry.getValue()).trim());
        }
        return builder.build();
    }

    /** The last value of name, compared without case, or null. */
    public String get(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }

    public List<String> values(String name) {
        List<String> result = null;
        for (int i = 0; i < size(); i++) {
            if (name.equalsIgnoreCase(name(i))) {
                if (result == null) {
                    result = new ArrayList<>(2);
                }
                result.add(value(i));
            }
        }
        return result != null ? Collections.unmodifiableList(result) : Collections.emptyList();
    }

    public Map<String, List<String>> toMultimap() {
        Map<String, List<String>> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < size(); i++) {
            // Keys keep the casing of the first name seen, while OkHttp lower-cases every name
            // before grouping.
            result.computeIfAbsent(name(i), k -> new ArrayList<>()).add(value(i));
        }
        return result;
    }

    public Builder newBuilder() {
        Builder result = new Builder();
        result.namesAndValues.addAll(Arrays.asList(namesAndValues));
        return result;
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
        // Entries are Map.Entry pairs in place of OkHttp's Kotlin Pair values.
        List<Map.Entry<String, String>> entries = new ArrayList<>(size());
        for (int i = 0; i < size(); i++) {
            entries.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name(i), value(i)));
        }
        return entries.iterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Headers && Arrays.equals(((Headers) other).namesAndValues, namesAndValues);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(namesAndValues);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size(); i++) {
            sb.append(name(i)).append(": ").append(Util.isSensitiveHeader(name(i)) ? "██" : value(i)).append('\n');
        }
        return sb.toString();
    }

    public static final class Builder {
        public final List<String> namesAndValues = new ArrayList<>(20);

        public Builder add(String name, String value) {
            checkName(name);
            checkValue(value, name);
            namesAndValues.add(name);
            namesAndValues.add(value.trim());
            return this;
        }

        /** Adds a "name: value" line as received, without checking it. */
        public Builder addLenient(String line) {
            int index = line.indexOf(':', 1);
            if (index != -1) {
                namesAndValues.add(line.substring(0, index));
                namesAndValues.add(line.substring(index + 1).trim());
            } else if (line.startsWith(":")) {
                namesAndValues.add("");
                namesAndValues.add(line.substring(1).trim());
            } else {
                namesAndValues.add("");
                namesAndValues.add(line.trim());
            }
            return this;
        }

        public Builder set(String name, String value) {
            removeAll(name);
            return add(name, value);
        }

        public Builder removeAll(String name) {
            for (int i = 0; i < namesAndValues.size(); i += 2) {
                if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                    namesAndValues.remove(i);
                    namesAndValues.remove(i);
                    i -= 2;
                }
            }
            return this;
        }

        public String get(String name) {
            for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
                if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                    return namesAndValues.get(i + 1);
                }
            }
            return null;
        }

        public Headers build() {
            return new Headers(namesAndValues.toArray(new String[0]));
        }

        private static void checkName(String name) {
            if (name.isEmpty()) {
                throw new IllegalArgumentException("name is empty");
            }
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                if (c <= ' ' || c >= '\u007f') {
                    throw new IllegalArgumentException(Util.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
                }
            }
        }

        private static void checkValue(String value, String name) {
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if (c != '\t' && (c < ' ' || c >= '\u007f')) {
                    throw new IllegalArgumentException(Util.format("Unexpected char %#04x at %d in %s value", (int) c, i, name)
                            + (Util.isSensitiveHeader(name) ? "" : ": " + value));
                }
            }
        }
    }
}
