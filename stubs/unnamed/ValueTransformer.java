// Stand-in for Guava's entry transformer and its entry-to-entry function (Maps.asEntryToEntryFunction,
// kind 2), which the renamed build folded into one class.
package unnamed;

import java.util.AbstractMap;
import java.util.Map;

public final class ValueTransformer implements ValueCallback, ActionCallback {
    public final int kind;
    public final ValueCallback transformer;

    public ValueTransformer(int kind, ValueCallback transformer) {
        this.kind = kind;
        this.transformer = transformer;
    }

    @Override
    public Object transformEntry(Object key, Object value) {
        return transformer.transformEntry(key, value);
    }

    /** Maps an entry to one with the same key and the transformed value. */
    @Override
    public Object invoke(Object entry) {
        Map.Entry e = (Map.Entry) entry;
        // The value is computed once here; Guava's entry recomputes it on each getValue.
        return new AbstractMap.SimpleImmutableEntry(e.getKey(), transformer.transformEntry(e.getKey(), e.getValue()));
    }
}
