// Stand-in for Guava's ImmutableMap.Builder, as the renamed build calls it; builds on the served one.
package unnamed;

import com.google.common.collect.ImmutableMap;

public final class LookupBuilder {
    private final ImmutableMap.Builder builder;

    public LookupBuilder(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public LookupBuilder put(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    /** A repeated key throws when throwOnDuplicateKey is set; otherwise its last value is kept. */
    public ImmutableLookup build(boolean throwOnDuplicateKey) {
        return new ImmutableLookup(throwOnDuplicateKey ? builder.buildOrThrow() : builder.buildKeepingLast());
    }
}
