// Stand-in for the callback that the renamed build registers for a lifecycle owner, chosen by kind,
// with the object it reports to.
package unnamed;

public final class OwnerCallback {
    public final int kind;
    public final Object target;

    public OwnerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
