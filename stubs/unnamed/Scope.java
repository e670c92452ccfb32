// Stand-in for WorkManager's OnConstraintsStateChangedListener, as the renamed build calls it.
package unnamed;

public interface Scope {
    void onConstraintsStateChanged(WorkSpec workSpec, boolean constraintsMet);
}
