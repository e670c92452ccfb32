/*
 * Wraps StringUtils.isNotBlank as a one-argument function reference whose invoke returns a boxed
 * Boolean.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class IsNotBlankFunction extends FunctionReference
        implements ActionCallback {
    public static final IsNotBlankFunction INSTANCE;

    static {
        INSTANCE = new IsNotBlankFunction(1, StringUtils.class, "isNotBlank", "isNotBlank(Ljava/lang/CharSequence;)Z", 1);
    }

    public IsNotBlankFunction(int id, Class<?> owner, String name, String signature, int flags) {
        super(id, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object str) {
        // True when the argument, cast to String, contains any non-whitespace character; arguments
        // of other types fail the cast.
        return Boolean.valueOf(
                !StringsKt.isBlank((String) str)
        );
    }

}
