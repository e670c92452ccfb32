// Stand-in for the Material sheet callback that holds its behaviour, as the renamed build calls it.
package unnamed;

public final class BehaviorHolder {
    public final Object behavior;

    public BehaviorHolder(Object behavior) {
        this.behavior = behavior;
    }
}
