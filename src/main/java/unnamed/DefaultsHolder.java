/*
 * Context element for a given key, with one shared factory created once when the class loads.
 */
package unnamed;

public final class DefaultsHolder extends AbstractContextElement {

    public static final MediaComponentFactory factory;

    static {
        factory = new MediaComponentFactory(28);
    }

    public DefaultsHolder(ContextKey id) {
        super(id);
    }
}
