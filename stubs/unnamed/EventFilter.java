// Stand-in for a renamed filter that matches an event and extracts its value.
package unnamed;

public interface EventFilter {
    boolean matches(Object event);

    Object extract();
}
