// Stand-in for Media3's ListenerSet.Event: one event delivered to each listener it is applied to.
// Dispatchers call invoke; events written with accept get it through the default.
package unnamed;

public interface ListenerEvent {
    void accept(Object listener);

    default void invoke(Object listener) {
        accept(listener);
    }
}
