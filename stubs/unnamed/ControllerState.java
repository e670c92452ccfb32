// Stand-in for the starting state that StreamSourceManager's controller role holds, as the renamed build names it.
package unnamed;

public final class ControllerState {
    public static final ControllerState DEFAULT = new ControllerState();

    private ControllerState() {
    }
}
