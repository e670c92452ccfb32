// Stand-in for the renamed controller binding: the host it was made for.
package unnamed;

public final class ControllerBinding {
    public final ControllerHost host;

    public ControllerBinding(ControllerHost host) {
        this.host = host;
    }
}
