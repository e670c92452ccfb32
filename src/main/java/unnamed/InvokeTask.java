/*
 * Runs a stored item callback as a Job: invoke casts target according to kind, passes index to
 * that adapter's callback.onItem, and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class InvokeTask implements Job {
    public final int kind;
    public final Handler2 target;
    public final int index;

    public InvokeTask(Handler2 target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        final int index = this.index;
        final Handler2 target = this.target;
        // Kinds 0 and 1 both expect a DetailAdapter; any other kind expects a NavAdapter, and a
        // target of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                ((DetailAdapter) target).callback.onItem(index);
                return unit;
            case 1:
                ((DetailAdapter) target).callback.onItem(index);
                return unit;
            default: {
                ((NavAdapter) target).callback.onItem(index);
                return unit;
            }
        }
    }
}
