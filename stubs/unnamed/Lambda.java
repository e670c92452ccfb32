// Stand-in for kotlin.jvm.internal.Lambda, as the renamed build calls it.
package unnamed;

import java.io.Serializable;

public abstract class Lambda implements kotlin.jvm.internal.FunctionBase, Serializable {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Returns the class name in this stub; Kotlin's Lambda renders the lambda's signature
        // through Reflection.renderLambdaToString instead.
        return getClass().getName();
    }
}
