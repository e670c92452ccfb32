/*
 * Abstract task base whose two constructors both call the AbstractBase constructor with 0.
 */
package unnamed;

public abstract class BaseTask extends AbstractBase {
    public BaseTask(int n) {
        super(0);
    }

    public BaseTask() {
        super(0);
    }
}
