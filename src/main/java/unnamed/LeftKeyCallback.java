/*
 * Abstract base that only passes kind and target on to Callback's constructor.
 */
package unnamed;

/** The action a list row runs when D-pad left is pressed on it (DpadKeyListener). */
public abstract class LeftKeyCallback extends Callback {
    public LeftKeyCallback(int kind, Object target) {
        super(kind, target);
    }
}
