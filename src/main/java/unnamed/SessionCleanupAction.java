/*
 * Zero-argument job bound to a StateHolder that runs one cleanup chosen by kind and returns
 * UnitValue.INSTANCE. Kind 1 clears the holder's current entry, and every other kind calls
 * dispatch().
 */
package unnamed;

import java.util.ListIterator;

public final class SessionCleanupAction extends Lambda implements Job {
    public final StateHolder owner;
    public final int kind;

    public SessionCleanupAction(StateHolder clientHolder, int kind) {
        super(0);
        this.kind = kind;
        this.owner = clientHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        StateHolder clientHolder = this.owner;
        switch (i) {
            case 0:
                clientHolder.dispatch();
                return unitValue;
            case 1:
                ItemList list = clientHolder.items;
                // Walks the items from the end backwards and stops at the last active
                // ObserverHolder in the list. current is cleared whatever the walk finds.
                ListIterator<ObserverHolder> listIterator = list.listIterator(list.getSize());
                ObserverHolder observerHolder = null;
                while (listIterator.hasPrevious()) {
                    ObserverHolder eventTarget = (ObserverHolder) listIterator.previous();
                    if (eventTarget.active) {
                        observerHolder = eventTarget;
                        break;
                    }
                }
                ObserverHolder lastActive = observerHolder;
                clientHolder.current = null;
                return unitValue;
            default:
                clientHolder.dispatch();
                return unitValue;
        }
    }
}
