/*
 * A task whose execute step cancels the target it was given at construction.
 */
package unnamed;

public final class CancelTask extends AbstractTask {
    public final CancelTarget target;

    public CancelTask(CancelTarget target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        this.target.cancel();
    }
}
