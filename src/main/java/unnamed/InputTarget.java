package unnamed;

/** A text field of a settings form that the input overlay edits; the submitted text goes to it. */
public interface InputTarget {
}
