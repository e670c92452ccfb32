/*
 * Marker interface that extends ListenerBase and adds no members of its own.
 */
package unnamed;

public interface DisposableListener extends ListenerBase {
}
