// Stand-in for kotlin.jvm.functions.Function1, as the renamed build calls it (the real interface underneath).
package unnamed;

public interface ActionCallback extends kotlin.jvm.functions.Function1, SqliteAction {
    @Override
    Object invoke(Object value);

    /**
     * Aliases of invoke, where Kotlin's Function1 declares only invoke.
     */
    default Object apply(Object value) {
        return invoke(value);
    }

    default Object execute(Object value) {
        return invoke(value);
    }

    default Object call(Object value) {
        return invoke(value);
    }

    default Object onAction(Object action) {
        return invoke(action);
    }

    default void accept(Object value) {
        invoke(value);
    }

    default Object onResult(Object result) {
        return invoke(result);
    }
}
