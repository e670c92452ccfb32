// Stand-in for the Kotlin lambdas the renamed build merged into one class and picks by kind.
// Kind 26 turns a byte into its two lower-case hex digits (as "%02x".format(b)).
package unnamed;

import java.util.Locale;

public final class IndexedLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 26) {
            return String.format(Locale.ROOT, "%02x", ((Number) value).byteValue());
        }
        throw new IllegalStateException("IndexedLambda kind " + kind);
    }
}
