package unnamed;

/** How a store call of the progress cache ended. */
public interface SourceHintResult {
}
