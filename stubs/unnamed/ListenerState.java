// Stand-in for a renamed value holder whose changes are posted to its handler.
package unnamed;

public final class ListenerState {
    public Object value;
    public final Object handler;

    public ListenerState(Object value, Object handler) {
        this.value = value;
        this.handler = handler;
    }
}
