/*
 * A FrozenMultimap whose map view and backing map are both the KeyLookup passed in; EMPTY wraps
 * KeyLookup.EMPTY with type 0.
 */
package unnamed;

import java.util.Map;

public final class EmptyKeyMap extends FrozenMultimap {

    public static final EmptyKeyMap EMPTY = new EmptyKeyMap(KeyLookup.EMPTY, 0);

    public EmptyKeyMap(KeyLookup backingMap, int type) {
        super(backingMap, type);
    }

    @Override
    public final Map asMap() {
        return backingMap;
    }

    @Override
    public final BackingMap getBackingMap() {
        return backingMap;
    }
}
