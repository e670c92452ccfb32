// Stand-in for WorkManager's coroutine blocks that the renamed build merged under one name; kind 12
// is WorkConstraintsTracker.listen's body: it tells the listener whether the work's constraints hold.
package unnamed;

public final class UpdateCheckWork implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public UpdateCheckWork(Object first, Object second, Object third, Object completion, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** Runs with the coroutine scope and continuation; returns Unit. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind != 12) {
            throw new IllegalStateException("UpdateCheckWork has no body for kind " + kind);
        }
        // WorkManager collects the constraint flow and reports each change; this stub checks once
        // and reports one state.
        ConstraintTracker tracker = (ConstraintTracker) first;
        WorkSpec workSpec = (WorkSpec) second;
        ((Scope) third).onConstraintsStateChanged(workSpec, tracker.checkConstraints(workSpec));
        return kotlin.Unit.INSTANCE;
    }
}
