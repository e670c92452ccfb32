// Stand-in for the base interface of DisposableListener; no member of it is called.
package unnamed;

public interface ListenerBase {
}
