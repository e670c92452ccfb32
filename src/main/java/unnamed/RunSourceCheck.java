/*
 * Stateless singleton action; INSTANCE is its only value.
 */
package unnamed;

/** Checks the sources' channels. */
public final class RunSourceCheck implements Action {
    public static final RunSourceCheck INSTANCE = new RunSourceCheck();

    private RunSourceCheck() {
    }
}
