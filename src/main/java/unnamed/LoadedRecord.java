package unnamed;

/** A saved progress record that a progress session has loaded or is about to write. */
public interface LoadedRecord {
}
