package unnamed;

/**
 * The generation of a slot's current preparation. Each prepare takes the next value of counter,
 * so a result that arrives for an older generation can be told apart and dropped.
 */
public final class SelectedProgramState {
    public final Object counter = new GenerationCounter();
    public long generation;
    public Object pendingResult;

    public boolean isCurrent(long generation) {
        return this.generation == generation;
    }
}
