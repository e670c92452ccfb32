// Stand-in for kotlin.jvm.internal.Ref.ObjectRef, as the renamed build calls it: a mutable box a lambda captures.
package unnamed;

public final class Cell {
    public Object value;

    public Cell() {
    }
}
