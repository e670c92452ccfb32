// Stand-in for the renamed controller host: the binding now current and the player it seeks.
package unnamed;

public final class ControllerHost {
    public ControllerBinding currentBinding;
    public Seekable seekable;
}
