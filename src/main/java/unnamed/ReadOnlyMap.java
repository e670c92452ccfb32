/*
 * Exposes itemsById as a Map whose reads go straight to that LinkedHashMap and whose mutating
 * methods throw UnsupportedOperationException. lookup normalizes a key, gathers a direct id hit
 * followed by the ids that idsByGroup lists under that key, and hands them to resolveSingle.
 * resolveSingle maps zero ids to NoMatchResult and more than one to MultipleMatches. Exactly one
 * id becomes a MatchedGuide holding that entry from itemsById. Both maps are kept as passed to the
 * constructor, not copied.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Read-only map of entries by id, with a secondary index used for lookups.
 */
public final class ReadOnlyMap implements Map {
    /**
     * Primary store from id to ChannelEpg, in insertion order; keySet, values and entrySet expose
     * it directly.
     */
    public final LinkedHashMap itemsById;
    /**
     * Maps a normalized key to a Set of ids; lookup reads it with the same normalized key it uses
     * on itemsById.
     */
    public final LinkedHashMap idsByGroup;

    public ReadOnlyMap(LinkedHashMap itemsById, LinkedHashMap idsByGroup) {
        this.itemsById = itemsById;
        this.idsByGroup = idsByGroup;
    }

    /**
     * Example: if the key normalizes to "x", itemsById holds "x" and idsByGroup maps "x" to {"y"},
     * both ids are gathered and the result is MultipleMatches. With only the direct hit, the
     * result is a MatchedGuide for "x".
     */
    public final MatchResult lookup(String key) {
        String normalized = Bits.normalizeId(key);
        // A key that normalizes to null yields no match without touching either map.
        if (normalized == null) {
            return NoMatchResult.INSTANCE;
        }
        // The direct hit is added before the group ids, so it comes first in the set.
        InsertionOrderSet ids = new InsertionOrderSet();
        if (this.itemsById.containsKey(normalized)) {
            ids.add(normalized);
        }
        Set group = (Set) this.idsByGroup.get(normalized);
        // When no group is stored under the key, ExcludeFilter.INSTANCE is passed to addAll in
        // place of null.
        ids.addAll(group == null ? ExcludeFilter.INSTANCE : group);
        // The gathered ids are copied with StatsReporter.copyOf before being resolved.
        return this.resolveSingle(StatsReporter.copyOf(ids));
    }

    public final MatchResult resolveSingle(Set ids) {
        int size = ids.size();
        if (size != 0) {
            if (size != 1) {
                return MultipleMatches.INSTANCE;
            }
            Object id;
            // The single element is read by index for lists and by iterator otherwise. The empty
            // and more-than-one checks repeat the size test above for this extraction step.
            if (ids instanceof List) {
                List list = (List) ids;
                int listSize = list.size();
                if (listSize == 0) {
                    throw new NoSuchElementException("List is empty.");
                }
                if (listSize != 1) {
                    ArgumentErrors.fail("List has more than one element.");
                    return null;
                }
                id = list.get(0);
            } else {
                Iterator iterator = ids.iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection is empty.");
                }
                id = iterator.next();
                if (iterator.hasNext()) {
                    ArgumentErrors.fail("Collection has more than one element.");
                    return null;
                }
            }
            // The one id is looked up with MapHelpers.getOrThrow, so it is expected to be a key of
            // itemsById.
            ChannelEpg entry = (ChannelEpg) MapHelpers.getOrThrow(this.itemsById, id);
            return new MatchedGuide(entry);
        }
        return NoMatchResult.INSTANCE;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object compute(Object key, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfAbsent(Object key, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean containsKey(Object key) {
        // Only String keys can match, so any other key type answers false without a map lookup.
        if (!(key instanceof String)) {
            return false;
        }
        String id = (String) key;
        return this.itemsById.containsKey(id);
    }

    @Override
    public final boolean containsValue(Object value) {
        // Only ChannelEpg values can be present, so anything else answers false at once.
        if (!(value instanceof ChannelEpg)) {
            return false;
        }
        ChannelEpg entry = (ChannelEpg) value;
        return this.itemsById.containsValue(entry);
    }

    @Override
    public final Set entrySet() {
        // Returns the backing map's own entry view rather than a wrapped one.
        return this.itemsById.entrySet();
    }

    @Override
    public void forEach(BiConsumer consumer) {
        // Uses Map's default forEach, which walks entrySet.
        Map.super.forEach(consumer);
    }

    @Override
    public final Object get(Object key) {
        // A non-String key answers null, the same as an absent id.
        if (!(key instanceof String)) {
            return null;
        }
        String id = (String) key;
        return (ChannelEpg) this.itemsById.get(id);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        // The default implementation calls get and then containsKey, so a non-String key always
        // yields defaultValue.
        return Map.super.getOrDefault(key, defaultValue);
    }

    @Override
    public final boolean isEmpty() {
        return this.itemsById.isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.itemsById.keySet();
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object replace(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.itemsById.size();
    }

    @Override
    public final Collection values() {
        return this.itemsById.values();
    }

    @Override
    public final boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
