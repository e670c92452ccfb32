/*
 * Wraps a List so it can be passed on as one value; it adds no behaviour.
 */
package unnamed;

import java.util.List;

/** A list that an operation hands back, for the callbacks that put it into the state. */
public final class ListResult {
    public final List items;

    public ListResult(List items) {
        this.items = items;
    }
}
