// Stand-in for Room's Migration: a schema step from startVersion to endVersion.
package unnamed;

/**
 * Declares no migrate method, unlike Room's Migration, whose subclasses must implement migrate.
 */
public abstract class Step {
    public final int startVersion;
    public final int endVersion;

    public Step(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
