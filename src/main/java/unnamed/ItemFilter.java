/*
 * A predicate that answers a Boolean for one item, choosing its test by kind.
 */
package unnamed;

import java.util.Map;

/**
 * Filters used while reading stored channels: kind 5 keeps channel records that have JSON text;
 * kinds 6 and 7 keep header entries (of a line, of a DRM license request) whose name is not blank.
 */
public final class ItemFilter implements ActionCallback {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        // Only kind 5 expects a ChannelRecord. Every other kind, not just 6 and 7, treats the item
        // as a Map.Entry, and an item of the wrong type throws ClassCastException.
        if (kind == 5) {
            String json = ((ChannelRecord) item).json;
            return json != null && !json.trim().isEmpty();
        }
        Object name = ((Map.Entry) item).getKey();
        // trim() makes a name of only whitespace count as blank, and toString() lets a key that is
        // not a String be tested by its text.
        return name != null && !name.toString().trim().isEmpty();
    }
}
