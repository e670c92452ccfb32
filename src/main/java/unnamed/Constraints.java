/*
 * Launches a coroutine running UpdateCheckWork for the tracker, work spec and scope on the given
 * dispatcher. It returns the new node that was combined with that dispatcher to form the launch
 * context.
 */
package unnamed;

public abstract class Constraints {
    public static final String TAG = Logger3.tagFor("WorkConstraintsTracker");

    public static final ScopeFlagNode launchTracker(ConstraintTracker tracker, WorkSpec workSpec,
                                                    Dispatcher dispatcher, Scope scope) {
        tracker.getClass();
        dispatcher.getClass();
        scope.getClass();

        ScopeFlagNode node = NetworkUtils.newNode();
        CoroutineBuildersKt.launch(
                Assertions3.scopeOf(CoroutineBuildersKt.combineContext(dispatcher, node)),
                null,
                new UpdateCheckWork(tracker, workSpec, scope, null, 12),
                3
        );
        return node;
    }
}
