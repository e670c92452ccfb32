// Stand-in for Guava's AbstractMapEntry, as the renamed build calls it.
package unnamed;

import java.util.Map;
import java.util.Objects;

public abstract class BaseMapEntry implements Map.Entry {
    /**
     * The int argument is ignored here. Guava's AbstractMapEntry constructor takes no arguments.
     */
    public BaseMapEntry(int unused) {
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
