// Stand-in for a renamed Media3 UI callback that takes one event.
package unnamed;

public interface EventCallback {
    void invoke(Object event);
}
