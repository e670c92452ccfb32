/*
 * Binds one group row to its adapter so that execute() can fire later. The callback is read from
 * the adapter at that moment, and a null callback drops the event.
 */
package unnamed;

/** A group row of the channel menu was clicked (kind 0) or focused (kind 1); the adapter's callback gets the group key. */
public final class ItemAction {
    public final SelectableListAdapter adapter;
    public final GroupItem item;
    public final int kind;

    public ItemAction(SelectableListAdapter adapter, GroupItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    public void execute() {
        // Any kind other than 0 goes to onSelect.
        IndexedAction callback = kind == 0 ? adapter.onItemClick : adapter.onSelect;
        if (callback != null) {
            callback.invoke(item.key);
        }
    }
}
