// Stand-in for WorkManager's ConstraintController (one constraint checked against one tracker), as the renamed build calls it.
package unnamed;

public abstract class ConstraintCheck {
    public final StateTracker tracker;

    protected ConstraintCheck(StateTracker tracker) {
        this.tracker = tracker;
    }

    /** Whether the work declares this constraint at all. */
    public abstract boolean appliesTo(WorkEntry work);

    /** Whether the tracker's state keeps the constraint from being met. */
    public abstract boolean blocks(Object state);
}
