// Stand-in for the base of the renamed build's one-shot tasks: execute does the task's work.
package unnamed;

public abstract class AbstractTask {
    public abstract void execute();
}
