// Stand-in for a renamed listener wrapper: the listener it hands on to.
package unnamed;

public final class ListenerWrapper {
    public final Object delegate;

    public ListenerWrapper(Object delegate) {
        this.delegate = delegate;
    }
}
