// Stand-in for Coil's Transition.Factory.NONE under the name the search results use; it is the same
// factory as SessionFactory.instance.
package unnamed;

public final class TransitionFactory {
    public static final SessionFactory instance = SessionFactory.instance;

    private TransitionFactory() {
    }
}
