// Stand-in for kotlinx.coroutines' AbstractCoroutine under the second name the renamed build gives it:
// a coroutine (see CoroutineBase) whose start hook is onStart.
package unnamed;

public abstract class Job2 extends CoroutineBase {
    public Job2(kotlin.coroutines.CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }

    /** Runs when the coroutine starts; a lazy coroutine starts its block here. */
    public void onStart() {
    }

    @Override
    public void execute() {
        onStart();
    }
}
