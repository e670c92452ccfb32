// Stand-in for WorkManager's WorkSpec as its generationalId reads it: the work's id and generation.
package unnamed;

public final class StateSnapshot {
    public final String workSpecId;
    public final int generation;

    public StateSnapshot(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
